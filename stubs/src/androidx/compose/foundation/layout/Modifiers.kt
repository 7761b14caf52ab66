// Stand-in for Compose foundation's size and padding modifiers, and the box measure policy.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp

fun Modifier.padding(values: PaddingValues): Modifier = element("padding", values)

fun Modifier.fillMaxWidth(fraction: Float): Modifier = element("fillMaxWidth", fraction)

fun Modifier.size(size: Dp): Modifier = element("size", size)

fun Modifier.sizeIn(minWidth: Dp = Dp(0f), minHeight: Dp = Dp(0f), maxWidth: Dp = Dp(Float.POSITIVE_INFINITY)): Modifier =
    element("sizeIn", listOf(minWidth, minHeight, maxWidth))

/** A box that places its children at [alignment]. */
data class BoxMeasurePolicy(val alignment: Alignment, val propagateMinConstraints: Boolean) : MeasurePolicy

fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
    BoxMeasurePolicy(alignment, propagateMinConstraints)
