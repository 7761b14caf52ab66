// Stand-in for Compose UI's measure scope, measurable and placeable: a child measured under constraints takes the smallest size they allow.
package androidx.compose.ui.layout

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import kotlin.math.roundToInt

/** A measured child: its size in pixels. */
class Placeable(val width: Int, val height: Int)

/** The size that a layout reports, and how it places its children. */
class MeasureResult(val width: Int, val height: Int, val alignmentLines: Map<Any?, Int>, val placementBlock: Function1<*, *>)

/** A child to measure. */
interface Measurable {
    fun measure_BRTryo0(constraints: Constraints): Placeable
}

/** The scope a measure policy runs in. */
interface MeasureScope : Density {
    fun roundToPx_0680j_4(dp: Float): Int = (dp * density).roundToInt()

    fun layout(width: Int, height: Int, alignmentLines: Map<Any?, Int>, placementBlock: Function1<*, *>) = MeasureResult(width, height, alignmentLines, placementBlock)
}
