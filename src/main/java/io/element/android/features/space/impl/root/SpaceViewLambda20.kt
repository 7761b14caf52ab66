/*
 * Supplies small composable bodies, mostly top-bar navigation buttons and top bars, that other
 * screens pass around as two-argument lambdas. One class holds every variant: classId picks the
 * body in invoke, and action is the click handler or callback handed to it. The composer arrives
 * as the first argument and the changed-flags as the second, and most branches use them to decide
 * whether to run the body or skip the group. Two branches nest a new instance of this class with
 * another classId as a navigation icon, so the ids in those calls must stay in step with the
 * branches they name.
 */
package io.element.android.features.space.impl.root

import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.material3.`ScrimKt$$ExternalSyntheticLambda3`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl

import com.epochat.app.R
import com.belsavo.util.JavaTools

import io.element.android.features.reportroom.impl.`ReportRoomViewKt$$ExternalSyntheticLambda0`
import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverViewKt
import io.element.android.features.roomdetails.impl.RoomDetailsViewKt
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsViewKt
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryViewKt
import io.element.android.features.signedout.impl.SignedOutViewKt
import io.element.android.features.space.impl.leave.LeaveSpaceViewKt
import io.element.android.features.space.impl.settings.SpaceSettingsViewKt
import io.element.android.features.startchat.impl.root.StartChatViewKt
import io.element.android.features.userprofile.shared.UserProfileViewKt
import io.element.android.libraries.designsystem.theme.components.TextKt

import androidx.compose.ui.res.VectorResources as MathKt

import org.jsoup.nodes.NodeUtils

/**
 * Both fields are set once, so an instance always renders the same branch with the same callback,
 * and no other state is kept between calls.
 */
class SpaceViewLambda20(val classId: Int, val action: Function0<Unit>) : Function2<Any?, Any?, Any?> {

    // The first argument is not used; the second one selects the branch.
    constructor(ignored: Int, classId: Int, action: Function0<Unit>) : this(classId, action)

    /**
     * Every path returns Unit. p1 must be a GapComposer or the cast throws ClassCastException. Any
     * classId outside 0 to 28 falls into the else branch, the user-profile top bar.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                // When (flags and 3) equals 2, for example flags = 2, the first argument is false
                // and the composer may skip. With flags = 0 or 1 the test is true and the body
                // runs. The same check guards every branch that reads p2.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Unlike the plain back-button branches, this one passes the ic_compound_close
                    // vector as the icon instead of null. Branch 26 does the same.
                    NodeUtils.BackButton(action, null, MathKt.vectorResource(R.drawable.ic_compound_close, 6, composer), null, false, composer, 0, 26)
                } else {
                    // skipToGroupEnd moves the composer past this group's contents, so the earlier
                    // output is kept and the surrounding group structure stays balanced.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The title comes from screen_report_room_title. The navigation slot is a
                    // remembered composable built from ReportRoomViewKt$$ExternalSyntheticLambda0
                    // with tag 0 and action. It is stored under key 1426882294, so the same lambda
                    // instance is reused across recompositions.
                    TextKt.TopAppBar(JavaTools.stringResource(R.string.screen_report_room_title, composer), null, rememberComposableLambda(1426882294, true, `ReportRoomViewKt$$ExternalSyntheticLambda0`(0, action), composer), null, null, null, composer, 384, 122)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Plain back button: action is the click handler and the remaining arguments
                    // are null or false. Branches 5, 9, 10, 12, 14, 16 to 19, 22 to 24 and 28
                    // repeat this exact call.
                    NodeUtils.BackButton(action, null, null, null, false, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p1 as GapComposer
                // This branch never reads p2, so the second argument need not be an Int. It always
                // makes the call, passing updateChangedFlags(1), rather than checking whether it
                // may skip.
                RoomAliasResolverViewKt.RoomAliasResolverTopBar(action, composer, updateChangedFlags(1))
                return Unit
            }
            4 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // This is the same top bar as branch 3, but it is guarded by the skip check
                    // and passes 0 as its changed flags.
                    RoomAliasResolverViewKt.RoomAliasResolverTopBar(action, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    NodeUtils.BackButton(action, null, null, null, false, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = p1 as GapComposer
                // Like branch 3, the row branches 6, 7 and 8 ignore p2 and call straight through
                // with updateChangedFlags(1).
                RoomDetailsViewKt.MediaGalleryItem(action, composer, updateChangedFlags(1))
                return Unit
            }
            7 -> {
                val composer = p1 as GapComposer
                RoomDetailsViewKt.PollsItem(action, composer, updateChangedFlags(1))
                return Unit
            }
            8 -> {
                val composer = p1 as GapComposer
                RoomDetailsViewKt.InviteItem(action, composer, updateChangedFlags(1))
                return Unit
            }
            9 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    NodeUtils.BackButton(action, null, null, null, false, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    NodeUtils.BackButton(action, null, null, null, false, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The wrapper ScrimKt$$ExternalSyntheticLambda3 with tag 18 is rebuilt only
                    // when action differs from the last pass, or when the slot is still Empty on
                    // first composition. Otherwise the stored wrapper is reused, so the top bar
                    // keeps receiving the same callback object.
                    val changed = composer.changed(action)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === Composer.Companion.Empty) {
                        remembered = `ScrimKt$$ExternalSyntheticLambda3`(18, action)
                        composer.updateRememberedValue(remembered)
                    }
                    // The remembered slot holds the wrapper written above, which is what makes the
                    // cast to Function0 hold.
                    RoomNotificationSettingsViewKt.RoomNotificationSettingsTopBar(remembered as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    NodeUtils.BackButton(action, null, null, null, false, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val composer = p1 as GapComposer
                // Branch 13 calls the same top bar with action directly. It skips the remembered
                // wrapper used in branch 11 and does not read p2.
                RoomNotificationSettingsViewKt.RoomNotificationSettingsTopBar(action, composer, updateChangedFlags(1))
                return Unit
            }
            14 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    NodeUtils.BackButton(action, null, null, null, false, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    RoomDirectoryViewKt.RoomDirectoryTopBar(action, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    NodeUtils.BackButton(action, null, null, null, false, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    NodeUtils.BackButton(action, null, null, null, false, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    NodeUtils.BackButton(action, null, null, null, false, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    NodeUtils.BackButton(action, null, null, null, false, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val composer = p1 as GapComposer
                // Like the other branches that pass updateChangedFlags(1), this footer call
                // ignores p2 and never skips.
                SignedOutViewKt.SignedOutFooter(action, composer, updateChangedFlags(1))
                return Unit
            }
            21 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Nests a fresh instance with classId 22, a plain back-button branch, as the
                    // navigation icon. It is remembered under key -261798609, and the title comes
                    // from LeaveSpaceViewKt.
                    val navigationIcon: ComposableLambdaImpl = rememberComposableLambda(-261798609, true, SpaceViewLambda20(22, action), composer)
                    TextKt.TopAppBar(LeaveSpaceViewKt.`lambda$1501027117`, null, navigationIcon, null, null, null, composer, 390, 122)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    NodeUtils.BackButton(action, null, null, null, false, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    NodeUtils.BackButton(action, null, null, null, false, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    NodeUtils.BackButton(action, null, null, null, false, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    SpaceSettingsViewKt.SpaceSettingsTopBar(action, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Same close-icon back button as branch 0.
                    NodeUtils.BackButton(action, null, MathKt.vectorResource(R.drawable.ic_compound_close, 6, composer), null, false, composer, 0, 26)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val composer = p1 as GapComposer
                // Ignores p2 and always calls the top bar with updateChangedFlags(1).
                StartChatViewKt.CreateRoomRootViewTopBar(action, composer, updateChangedFlags(1))
                return Unit
            }
            28 -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    NodeUtils.BackButton(action, null, null, null, false, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1 as GapComposer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The else branch also catches every unknown classId. It nests classId 28, a
                    // plain back button, as the navigation icon beside the title lambda from
                    // UserProfileViewKt, remembered under key 66992179.
                    TextKt.TopAppBar(UserProfileViewKt.`lambda$408671093`, null, rememberComposableLambda(66992179, true, SpaceViewLambda20(28, action), composer), null, null, null, composer, 390, 122)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
