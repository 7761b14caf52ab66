/*
 * Captures every argument of a Slider call so the call can be replayed later. invoke receives a
 * composer and an Int, casts them, adjusts both flag words and calls Slider with the stored values
 * in their original order.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.ranges.ClosedFloatingPointRange

class SliderComposable(
    private val value: Float,
    private val onValueChange: (Float) -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val onValueChangeFinished: (() -> Unit)?,
    private val colors: SliderColors,
    private val interactionSource: MutableInteractionSourceImpl,
    private val steps: Int,
    private val startThumb: ComposableLambdaImpl,
    private val endThumb: ComposableLambdaImpl,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val changedFlags: Int,
    private val changedFlags2: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(c: Any?, i2: Any?): Any {
        val composer = c as GapComposer
        // This cast only checks that the second argument is an Int. Anything else throws
        // ClassCastException, and the value is not used afterwards.
        i2 as Int
        // Only the first flag word gets bit 0 set before updateChangedFlags. changedFlags2 is
        // passed through unchanged.
        val changed = updateChangedFlags(changedFlags or 1)
        val changed2 = updateChangedFlags(changedFlags2)
        Slider(
            value,
            onValueChange,
            modifier,
            enabled,
            onValueChangeFinished,
            colors,
            interactionSource,
            steps,
            startThumb,
            endThumb,
            valueRange,
            composer,
            changed,
            changed2
        )
        return Unit
    }
}
