/*
 * Emits one of nine pieces of composable content, chosen by classId, each wiring the stored
 * callbacks onPrimary and onSecondary to a pair of controls or to a nested composable. The caller
 * passes the scope receiver as p1, the Composer as p2 and the changed-flag Int as p3. Only cases
 * 2, 4 and 7 read p1, folding the scope's change state into the flags before deciding whether to
 * run. Each case asks the composer whether to execute and calls skipToGroupEnd when it declines.
 * The last case also keeps a click handler in the composition through rememberedValue and
 * updateRememberedValue.
 */
package io.element.android.features.space.impl.root

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.work.ListenableFutureKt
import com.epochat.app.R
import com.belsavo.util.JavaTools
import io.element.android.features.preferences.impl.developer.DeveloperSettingsViewKt
import io.element.android.features.roomdetails.impl.RoomDetailsNodeView16Callback
import io.element.android.libraries.designsystem.theme.components.ButtonSize
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.IconSource
import io.element.android.libraries.textcomposer.TextComposerKt
import androidx.compose.ui.res.VectorResources as MathKt
import org.jsoup.nodes.NodeUtils

/**
 * Composable content lambda taking two callbacks; [classId] selects which content is emitted.
 */
class SpaceViewLambda24(
    @JvmField val onPrimary: () -> Unit,
    @JvmField val onSecondary: () -> Unit,
    @JvmField val classId: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        // changed is a var because the scope-reading cases OR extra bits into it before their skip
        // test.
        var changed = p3 as Int
        when (classId) {
            0 -> {
                // The first argument is true unless the masked bits equal exactly 16. For example,
                // changed 16 lets the composer skip, while 17 or 0 asks it to run; changed and 1
                // is passed on as the second argument.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    SpaceViewKt.EmptySpaceView(onPrimary, onSecondary, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val str = JavaTools.stringResource(R.string.action_ok, composer)
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    // Both buttons fill the full width, with the OK button first and the not-now
                    // text button under it in call order.
                    IconKt.Button(str, onPrimary, modifier, false, null, false, false, null, composer, 384, 248)
                    val str1 = JavaTools.stringResource(R.string.action_not_now, composer)
                    val modifier1 = Modifier.fillMaxWidth(1.0f)
                    IconKt.TextButton(str1, onSecondary, modifier1, false, ButtonSize.Medium, false, false, composer, 24960, 232)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val row = p1 as RowScope
                // When neither of the bits in mask 6 is set, the composer is asked whether the
                // RowScope differs from last time, and 4 or 2 is ORed in. For example, changed 16
                // with an unchanged row becomes 18.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(row)) 4 else 2)
                }
                // With the scope folded in, the mask 0x13 equals 18 only when the row was reported
                // unchanged and bit 16 is set. So 18 allows a skip, while 20 (row changed) gives
                // 20 and forces a run.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val str = JavaTools.stringResource(R.string.action_remove, composer)
                    // The icon vectors are resolved inside the composition. Each button then gets
                    // weight 1 in the row, so remove and invite split the width evenly.
                    val vector = IconSource.Vector(MathKt.vectorResource(R.drawable.ic_compound_close, 6, composer))
                    val modifier = with(row) { Modifier.weight(1.0f, true) }
                    IconKt.OutlinedButton(str, onPrimary, modifier, false, null, false, false, vector, composer, 0, 120)
                    val str1 = JavaTools.stringResource(R.string.action_invite, composer)
                    val vector1 = IconSource.Vector(MathKt.vectorResource(R.drawable.ic_compound_check, 6, composer))
                    // The invite button alone carries the confirm_invite_unknown test tag, so
                    // tests can find it without matching its text.
                    val modifier1 = NodeUtils.testTag_P0lOniU(
                        with(row) { Modifier.weight(1.0f, true) },
                        "confirm_invite_unknown"
                    )
                    IconKt.Button(str1, onSecondary, modifier1, false, null, false, false, vector1, composer, 0, 120)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The title is built by formatting one string resource with a second resource
                    // string as its argument. Both buttons are given null modifiers.
                    IconKt.Button(
                        JavaTools.stringResource(
                            R.string.screen_app_lock_setup_biometric_unlock_allow_title,
                            arrayOf<Any>(
                                JavaTools.stringResource(R.string.screen_app_lock_biometric_authentication, composer)
                            ),
                            composer,
                        ),
                        onPrimary,
                        null,
                        false,
                        null,
                        false,
                        false,
                        null,
                        composer,
                        0,
                        252
                    )
                    IconKt.TextButton(
                        JavaTools.stringResource(R.string.screen_app_lock_setup_biometric_unlock_skip, composer),
                        onSecondary,
                        null,
                        false,
                        null,
                        false,
                        false,
                        composer,
                        0,
                        252
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val column = p1 as ColumnScope
                // Same scope folding as case 2, but for a ColumnScope; the column itself is
                // forwarded to Buttons below.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(column)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The mask 0xe keeps only bits 1 to 3 of the adjusted flags, which include the
                    // scope bits set above, and drops the rest before calling Buttons.
                    ListenableFutureKt.Buttons(column, onPrimary, onSecondary, composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Two list items with content from stored composable lambdas, each receiving
                    // one of the two callbacks in the same argument position.
                    IconKt.ListItem(
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        onPrimary,
                        DeveloperSettingsViewKt.`_lambda$_1734195736`,
                        composer,
                        100663296,
                        127
                    )
                    IconKt.ListItem(
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        onSecondary,
                        DeveloperSettingsViewKt.`_lambda$_360341615`,
                        composer,
                        100663296,
                        127
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The add-existing-rooms button gets a plus icon, and the create-room outlined
                    // button has none. Both fill the width.
                    val str = JavaTools.stringResource(R.string.action_add_existing_rooms, composer)
                    val vector = IconSource.Vector(MathKt.vectorResource(R.drawable.ic_compound_plus, 6, composer))
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    IconKt.Button(str, onPrimary, modifier, false, null, false, false, vector, composer, 384, 120)
                    val str1 = JavaTools.stringResource(R.string.action_create_room, composer)
                    val modifier1 = Modifier.fillMaxWidth(1.0f)
                    IconKt.OutlinedButton(str1, onSecondary, modifier1, false, null, false, false, null, composer, 384, 248)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            7 -> {
                val row = p1 as RowScope
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(row)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Cancel and continue use the same equal row weights as case 2, without icons
                    // or test tags.
                    val modifier = with(row) { Modifier.weight(1.0f, true) }
                    IconKt.OutlinedButton(
                        JavaTools.stringResource(R.string.action_cancel, composer),
                        onPrimary,
                        modifier,
                        false,
                        null,
                        false,
                        false,
                        null,
                        composer,
                        0,
                        248
                    )
                    val modifier1 = with(row) { Modifier.weight(1.0f, true) }
                    IconKt.Button(
                        JavaTools.stringResource(R.string.action_continue, composer),
                        onSecondary,
                        modifier1,
                        false,
                        null,
                        false,
                        false,
                        null,
                        composer,
                        0,
                        248
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The click handler is remembered and only rebuilt when either callback changes.
                    val callbacksChanged = composer.changed(onPrimary) or composer.changed(onSecondary)
                    // On the first run the slot holds Composer.Empty, so the handler is always
                    // built then. Later runs reuse the stored object until either callback
                    // compares unequal.
                    var remembered = composer.rememberedValue()
                    if (callbacksChanged || remembered == Composer.Empty) {
                        remembered = RoomDetailsNodeView16Callback(onPrimary, onSecondary)
                        composer.updateRememberedValue(remembered)
                    }
                    // The cast to () -> Unit requires the remembered RoomDetailsNodeView16Callback
                    // to be that function type. The item's content comes from a stored lambda in
                    // TextComposerKt.
                    IconKt.ListItem(
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        remembered as () -> Unit,
                        TextComposerKt.`lambda$135252084`,
                        composer,
                        100663296,
                        127
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
