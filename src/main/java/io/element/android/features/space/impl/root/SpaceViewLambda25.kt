/*
 * Supplies the bodies for many small composable pieces through one Function2 class, and the
 * classId fixed at construction picks which branch invoke runs. Case 0 turns a SpaceRoom into a
 * RoomId. Nearly every other case treats p1 as a GapComposer and p2 as an Int of changed flags. It
 * asks the composer through shouldExecute whether to run, then either emits one text, icon,
 * progress dialog, failure view or screen, or calls skipToGroupEnd. Cases 3 and 19 call their
 * screen without that check. A classId outside 0 to 28 reaches a body that emits nothing of its
 * own.
 */
package io.element.android.features.space.impl.root

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.graphics.vector.ImageVector

import com.epochat.app.R
import com.belsavo.util.JavaTools

import io.element.android.compound.theme.ElementTheme
import io.element.android.compound.tokens.generated.TypographyTokens
import io.element.android.features.securebackup.impl.root.LoadingView
import io.element.android.features.signedout.impl.SignedOutContent
import io.element.android.libraries.designsystem.components.async.AsyncIndicator
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.TextKt
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.spaces.SpaceRoom

import androidx.compose.ui.res.VectorResources as MathKt

/**
 * Shared two-argument lambda; [classId] selects which body runs.
 */
class SpaceViewLambda25(val classId: Int) : Function2<Any?, Any?, Any> {

    /**
     * Drops its first argument and keeps only classId, so both constructors build the same lambda.
     */
    constructor(unused: Int, classId: Int) : this(classId)

    /**
     * The branch casts p1 and p2 to the types it expects, and any other type throws
     * ClassCastException. Every composable branch returns Unit, so the Any result only carries
     * data for case 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Each branch returns directly, so control passes beyond this when only for a classId
        // outside 0 to 28.
        when (this.classId) {
            // Maps a SpaceRoom to a RoomId built from its roomId. p1 must still be an Int for the
            // cast, but its value is never read. For example, invoke(5, room) returns
            // RoomId(room.roomId).
            0 -> {
                p1 as Int
                p2 as SpaceRoom
                return RoomId(p2.roomId)
            }
            1 -> {
                // p2 is the changed-flags Int, and only its two lowest bits feed the skip decision
                // below.
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                // shouldExecute receives two values: whether the flags' low two bits differ from
                // 2, and the lowest bit. For flags 2 these are false and 0. For flags 3 they are
                // true and 1. For flags 0 they are true and 0.
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    // The string is resolved through JavaTools.stringResource with the current
                    // composer, so the lookup takes part in composition. It is then passed as
                    // Text's first argument, with the other arguments held at the fixed values
                    // shown.
                    TextKt.Text_7emL0lc(
                        JavaTools.stringResource(R.string.screen_chat_backup_recovery_action_setup, composer),
                        null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094
                    )
                } else {
                    // When shouldExecute declines, skipToGroupEnd moves the composer past this
                    // group so its earlier output is kept instead of being emitted again.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Uses the same gated text pattern as case 1, this time for the change-description
            // string of the chat backup recovery action.
            2 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    TextKt.Text_7emL0lc(
                        JavaTools.stringResource(R.string.screen_chat_backup_recovery_action_change_description, composer),
                        null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Calls LoadingView without the shouldExecute check, so it runs on every invocation.
            // The incoming Int is cast but ignored, and updateChangedFlags(1) is passed in its
            // place.
            3 -> {
                p1 as GapComposer
                p2 as Int
                LoadingView(updateChangedFlags(1), p1)
                return Unit
            }
            // Resolves the common saving string and shows it in the ProgressDialog of
            // AsyncIndicator.`INSTANCE$1`, gated by the same skip check.
            4 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    AsyncIndicator.`INSTANCE$1`.ProgressDialog(
                        JavaTools.stringResource(R.string.common_saving, composer),
                        composer, 48, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Emits the same saving progress dialog as case 4, with identical arguments.
            5 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    AsyncIndicator.`INSTANCE$1`.ProgressDialog(
                        JavaTools.stringResource(R.string.common_saving, composer),
                        composer, 48, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Gated text for the ask-to-join option title. Case 17 renders the same string the
            // same way.
            6 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    TextKt.Text_7emL0lc(
                        JavaTools.stringResource(R.string.screen_security_and_privacy_ask_to_join_option_title, composer),
                        null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Gated text for the description of the invite-only room access option.
            7 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    TextKt.Text_7emL0lc(
                        JavaTools.stringResource(R.string.screen_security_and_privacy_room_access_invite_only_option_description, composer),
                        null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Gated text for the title of the invite-only room access option.
            8 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    TextKt.Text_7emL0lc(
                        JavaTools.stringResource(R.string.screen_security_and_privacy_room_access_invite_only_option_title, composer),
                        null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Gated text for the footer of the room address section.
            9 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    TextKt.Text_7emL0lc(
                        JavaTools.stringResource(R.string.screen_security_and_privacy_room_address_section_footer, composer),
                        null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Gated text for the title of the room directory visibility toggle.
            10 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    TextKt.Text_7emL0lc(
                        JavaTools.stringResource(R.string.screen_security_and_privacy_room_directory_visibility_toggle_title, composer),
                        null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Gated text for the footer of the encryption section.
            11 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    TextKt.Text_7emL0lc(
                        JavaTools.stringResource(R.string.screen_security_and_privacy_encryption_section_footer, composer),
                        null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Gated text for the title of the encryption toggle.
            12 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    TextKt.Text_7emL0lc(
                        JavaTools.stringResource(R.string.screen_security_and_privacy_encryption_toggle_title, composer),
                        null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Gated text for the description of the room access option open to anyone.
            13 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    TextKt.Text_7emL0lc(
                        JavaTools.stringResource(R.string.screen_security_and_privacy_room_access_anyone_option_description, composer),
                        null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Gated text for the title of the room access option open to anyone.
            14 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    TextKt.Text_7emL0lc(
                        JavaTools.stringResource(R.string.screen_security_and_privacy_room_access_anyone_option_title, composer),
                        null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Gated text for the title of the space-members room access option.
            15 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    TextKt.Text_7emL0lc(
                        JavaTools.stringResource(R.string.screen_security_and_privacy_room_access_space_members_option_title, composer),
                        null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Gated text for the ask-to-join option description, the counterpart of the title in
            // cases 6 and 17.
            16 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    TextKt.Text_7emL0lc(
                        JavaTools.stringResource(R.string.screen_security_and_privacy_ask_to_join_option_description, composer),
                        null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Renders the same ask-to-join title as case 6.
            17 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    TextKt.Text_7emL0lc(
                        JavaTools.stringResource(R.string.screen_security_and_privacy_ask_to_join_option_title, composer),
                        null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Calls SignedOutContent with 0 in its flags position, and only when shouldExecute
            // allows it.
            18 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    SignedOutContent(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Unlike case 18, calls SignedOutContent on every invocation with
            // updateChangedFlags(1), and ignores the incoming Int.
            19 -> {
                p1 as GapComposer
                p2 as Int
                SignedOutContent(updateChangedFlags(1), p1)
                return Unit
            }
            // Performs only the skip check: when shouldExecute returns true, nothing is emitted.
            20 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (!composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Shows AsyncIndicator.INSTANCE.Failure with the generic something-went-wrong string
            // and null as its second argument.
            21 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    AsyncIndicator.INSTANCE.Failure(
                        JavaTools.stringResource(R.string.common_something_went_wrong, composer),
                        null, composer, 384
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Loads the overflow-vertical vector through VectorResources (imported under the alias
            // MathKt). It passes that vector to Icon_ww6aTOc_2 with null for the next two
            // arguments and 0L for the fourth.
            22 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    IconKt.Icon_ww6aTOc_2(
                        MathKt.vectorResource(R.drawable.ic_compound_overflow_vertical, 6, composer),
                        null, null, 0L, composer, 48, 12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    // Loads the error vector, then tints the icon with textCriticalPrimary read
                    // from ElementTheme.getColors(composer), so the colour follows the theme
                    // active during this composition.
                    val vector: ImageVector = MathKt.vectorResource(R.drawable.ic_compound_error, 6, composer)
                    val typography: TypographyTokens = ElementTheme.typography
                    IconKt.Icon_ww6aTOc_2(
                        vector,
                        null, null, ElementTheme.getColors(composer).textCriticalPrimary,
                        composer, 48, 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Gated text for the security and privacy entry of the space settings.
            24 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    TextKt.Text_7emL0lc(
                        JavaTools.stringResource(R.string.screen_space_settings_security_and_privacy, composer),
                        null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Gated text showing the common people label.
            25 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    TextKt.Text_7emL0lc(
                        JavaTools.stringResource(R.string.common_people, composer),
                        null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Gated text for the roles and permissions entry of the space settings.
            26 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    TextKt.Text_7emL0lc(
                        JavaTools.stringResource(R.string.screen_space_settings_roles_and_permissions, composer),
                        null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Gated text for the leave-space action.
            27 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    TextKt.Text_7emL0lc(
                        JavaTools.stringResource(R.string.action_leave_space, composer),
                        null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Same progress dialog pattern as case 4, but with the starting-chat string.
            28 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    AsyncIndicator.`INSTANCE$1`.ProgressDialog(
                        JavaTools.stringResource(R.string.common_starting_chat, composer),
                        composer, 48, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
        // Fallback for any classId outside 0 to 28. It still requires a GapComposer and an Int,
        // and like case 20 it only skips the group when shouldExecute declines.
        val composer = p1 as GapComposer
        val rememberedValue = p2 as Int
        if (!composer.shouldExecute(
                (rememberedValue and 3) != 2,
                rememberedValue and 1
            )
        ) {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
