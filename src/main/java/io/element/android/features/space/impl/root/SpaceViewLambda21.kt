/*
 * Supplies three-argument composable bodies used as slot content, mostly labelled text buttons,
 * selected by classId. In these bodies action is the click handler and enabled is the button
 * state. Each body reads the composer from the second argument and the changed-flags from the
 * third. The first argument is read only by branch 1, where it is a Modifier. Branch 1 also
 * differs in that it returns a new Modifier instead of Unit and caches its draw lambda in the
 * composer.
 */
package io.element.android.features.space.impl.root

import androidx.compose.foundation.text.selection.`AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda9`
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColorsKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.draw.DrawResult

import coil3.util.FileSystemsKt

import com.epochat.app.R
import com.belsavo.util.JavaTools

import io.element.android.libraries.designsystem.theme.components.IconKt

/**
 * All three fields are fixed at construction. In branch 5, enabled decides whether the button
 * appears at all rather than its state.
 */
class SpaceViewLambda21(val action: Function0<Unit>, val enabled: Boolean, val classId: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Takes the same values as the primary constructor with action and enabled swapped, so call
     * sites can pass either order.
     */
    constructor(enabled: Boolean, action: Function0<Unit>, classId: Int) : this(action, enabled, classId)

    /**
     * Any classId outside 0 to 7 falls into the else branch, a save button identical to branch 6.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = p2 as GapComposer
                val flags = p3 as Int
                // The mask here is 0x11 instead of 3. With flags = 16 the test is false and the
                // composer may skip; with flags = 17 or 0 it is true and the body runs.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    IconKt.TextButton(JavaTools.stringResource(R.string.action_remove, composer), action, null, enabled, null, false, false, composer, 0, 244)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val modifier = p1 as Modifier
                val composer = p2 as GapComposer
                composer.startReplaceGroup(-196777734)
                // handleColor is read from LocalTextSelectionColors on every pass, so a change in
                // the provided colors reaches the cache check below.
                val handleColor = (composer.consume(TextSelectionColorsKt.LocalTextSelectionColors) as TextSelectionColors).handleColor
                // The non-short-circuit or makes all three changed checks run every time, so each
                // stored key is compared and updated even after an earlier one reports a change.
                // The draw lambda is rebuilt when any of them differs or when the slot is Empty.
                val changed = composer.changed(handleColor) or composer.changed(action) or composer.changed(enabled)
                var remembered = composer.rememberedValue()
                if (changed || remembered === Composer.Companion.Empty) {
                    remembered = `AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda9`(handleColor, action, enabled)
                    composer.updateRememberedValue(remembered)
                }
                val drawModifier = ClipKt.drawWithCache(modifier, remembered as Function1<CacheDrawScope, DrawResult>)
                // The replace group is closed before the wrapped modifier is returned, keeping the
                // group started above balanced.
                composer.endReplaceGroup()
                return drawModifier
            }
            2 -> {
                val composer = p2 as GapComposer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    IconKt.TextButton(JavaTools.stringResource(R.string.action_create, composer), action, null, enabled, null, false, false, composer, 0, 244)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p2 as GapComposer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // LoadMoreButton takes enabled before action, the opposite order from the
                    // text-button branches.
                    FileSystemsKt.LoadMoreButton(enabled, action, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p2 as GapComposer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    IconKt.TextButton(JavaTools.stringResource(R.string.action_invite, composer), action, null, enabled, null, false, false, composer, 0, 244)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = p2 as GapComposer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The invite button is only shown when the flag is set.
                    if (enabled) {
                        // Distinct group keys for the shown and empty cases let the composer
                        // replace one with the other when enabled flips, instead of treating them
                        // as the same group.
                        composer.startReplaceGroup(-2143825562)
                        IconKt.TextButton(JavaTools.stringResource(R.string.action_invite, composer), action, null, false, null, false, false, composer, 0, 252)
                        composer.endReplaceGroup()
                    } else {
                        // The empty group still opens and closes, so the composer keeps one group
                        // at this position in both cases.
                        composer.startReplaceGroup(-2143654504)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = p2 as GapComposer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    IconKt.TextButton(JavaTools.stringResource(R.string.action_save, composer), action, null, enabled, null, false, false, composer, 0, 244)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val composer = p2 as GapComposer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    IconKt.TextButton(JavaTools.stringResource(R.string.action_done, composer), action, null, enabled, null, false, false, composer, 0, 244)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p2 as GapComposer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    IconKt.TextButton(JavaTools.stringResource(R.string.action_save, composer), action, null, enabled, null, false, false, composer, 0, 244)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
