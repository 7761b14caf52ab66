/*
 * Captures every argument of a TooltipBox, PreferenceCheckbox or PreferenceSwitch call in one set
 * of generic fields. When invoked with a composer, it repeats that call with those arguments, so
 * the call can be recomposed on its own. The public constructors map each call's parameters onto
 * the shared fields and fix classId. invoke then uses classId to pick the target and to cast the
 * fields back to concrete types.
 */
package androidx.compose.material3

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.window.PopupPositionProvider
import io.element.android.libraries.designsystem.components.preferences.PreferenceCheckbox
import io.element.android.libraries.designsystem.components.preferences.PreferenceSwitch

class TooltipKtExternalSyntheticLambda4 private constructor(
    @JvmField val classId: Int,
    @JvmField val primary: Any?,
    @JvmField val callback: Function<*>,
    @JvmField val secondary: Any?,
    @JvmField val modifier: Modifier,
    @JvmField val firstFlag: Boolean,
    @JvmField val secondFlag: Boolean,
    @JvmField val trailing: Any?,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Fixes classId at 0 and stores the position provider, tooltip, state and content in primary,
     * callback, secondary and trailing.
     */
    constructor(
        positionProvider: PopupPositionProvider,
        tooltip: ComposableLambdaImpl,
        state: TooltipStateImpl,
        modifier: Modifier,
        focusable: Boolean,
        enableUserInput: Boolean,
        content: Function2<*, *, *>,
        changed: Int,
        defaults: Int,
    ) : this(0, positionProvider, tooltip, state, modifier, focusable, enableUserInput, content, changed, defaults)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (classId) {
            0 -> {
                val provider = primary as PopupPositionProvider
                val impl = callback as ComposableLambdaImpl
                val state = secondary as TooltipStateImpl
                val content = trailing as Function2<*, *, *>
                val composer = composerArg as GapComposer
                // Bit 0 is set so the repeated call runs instead of skipping, and defaults passes
                // through unchanged.
                val updateChangedFlags = updateChangedFlags(changed or 1)
                TooltipBox(provider, impl, state, modifier, firstFlag, secondFlag, content, composer, updateChangedFlags, defaults)
                return Unit
            }
            1 -> {
                val title = primary as String
                val onCheckedChange = callback as Function1<*, *>
                val subtitle = secondary as String
                val icon = trailing as ImageVector
                val composer = composerArg as GapComposer
                val updateChangedFlags = updateChangedFlags(changed or 1)
                // firstFlag carries checked and secondFlag carries enabled, matching the
                // preference constructor's mapping.
                PreferenceCheckbox(title, firstFlag, onCheckedChange, modifier, subtitle, secondFlag, icon, composer,
                    updateChangedFlags, defaults)
                return Unit
            }
            else -> {
                val title = primary as String
                val onCheckedChange = callback as Function1<*, *>
                val subtitle = secondary as String
                val icon = trailing as ImageVector
                val composer = composerArg as GapComposer
                val updateChangedFlags = updateChangedFlags(changed or 1)
                PreferenceSwitch(title, firstFlag, onCheckedChange, modifier, subtitle, secondFlag, icon, composer,
                    updateChangedFlags, defaults)
                return Unit
            }
        }
    }

    /**
     * Stores title, onCheckedChange, subtitle and icon in primary, callback, secondary and
     * trailing, and puts checked and enabled in the two flags. classId 1 yields a checkbox and any
     * other non-zero value a switch, while 0 would send these fields into the tooltip casts and
     * fail.
     */
    constructor(
        title: String,
        checked: Boolean,
        onCheckedChange: Function1<*, *>,
        modifier: Modifier,
        subtitle: String,
        enabled: Boolean,
        icon: ImageVector,
        changed: Int,
        defaults: Int,
        classId: Int,
    ) : this(classId, title, onCheckedChange, subtitle, modifier, checked, enabled, icon, changed, defaults)
}
