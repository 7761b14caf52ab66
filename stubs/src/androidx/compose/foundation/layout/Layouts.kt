// Stand-in for Compose foundation's layout holders under the optimizer's names: arrangements, row/column/box measure policies, size and padding modifiers, weight and alignment elements, and the scope of BoxWithConstraints, which places a child of fixed size.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.`BiasAlignment$Horizontal`
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize

/**
 * Builds named layout values and records each size, padding, offset and alignment as a named
 * modifier element instead of measuring anything; only the box scope's align computes a position.
 */
data class Arrangement(val name: String) {
    companion object {
        /** Children [space] dp apart, placed as [alignment] says (kept only: the stand-in tree has no layout pass). */
        @JvmStatic
        fun SpacedAligned(space: Float, rtlMirror: Boolean, alignment: Any?) = Arrangement("spacedBy $space")
    }
}

data class ColumnMeasurePolicy(val arrangement: Arrangement, val alignment: Alignment) : MeasurePolicy

data class RowMeasurePolicy(val arrangement: Arrangement, val alignment: Alignment) : MeasurePolicy

object ColumnKt {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement, alignment: Alignment, composer: Composer, changed: Int) = ColumnMeasurePolicy(arrangement, alignment)
}

object RowKt {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement, alignment: Alignment, composer: Composer, changed: Int) = RowMeasurePolicy(arrangement, alignment)
}

object BoxKt {
    @JvmStatic
    fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

object OffsetKt {
    @JvmField val Top = Arrangement("Top")
    @JvmField val Center = Arrangement("Center")
    @JvmField val SpaceBetween = Arrangement("SpaceBetween")

    @JvmStatic
    fun padding(modifier: Modifier, values: PaddingValues): Modifier = modifier.padding(values)

    @JvmStatic
    fun padding_qDBjuR0(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.element("padding", listOf(start, top, end, bottom))

    @JvmStatic
    fun `padding_VpY3zN4$default`(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.element("padding", listOf(if (defaults and 1 != 0) 0f else horizontal, if (defaults and 2 != 0) 0f else vertical))

    @JvmStatic
    fun `offset_VpY3zN4$default`(modifier: Modifier, x: Float, defaults: Int): Modifier =
        modifier.element("offset", if (defaults and 1 != 0) 0f else x)

    @JvmStatic
    fun navigationBarsPadding(modifier: Modifier): Modifier = modifier.element("navigationBarsPadding", null)
}

/** Size modifiers; sizes in dp. */
object SizeKt {
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun fillMaxSize(modifier: Modifier, fraction: Float): Modifier = modifier.element("fillMaxSize", fraction)

    @JvmStatic
    fun size_VpY3zN4(modifier: Modifier, width: Float, height: Float): Modifier = modifier.element("size", DpSize(width, height))

    @JvmStatic
    fun requiredSize_VpY3zN4(modifier: Modifier, width: Float, height: Float): Modifier = modifier.element("requiredSize", DpSize(width, height))

    @JvmStatic
    fun `widthIn_VpY3zN4$default`(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        modifier.element("widthIn", if (defaults and 1 != 0) listOf(null, max) else listOf(min, max))
}

class LayoutWeightElement(weight: Float, fill: Boolean) : Modifier by Modifier.Element("weight", weight to fill)

class HorizontalAlignElement(alignment: `BiasAlignment$Horizontal`) : Modifier by Modifier.Element("align", alignment)

/** The scope of BoxWithConstraints: the constraints in pixels, and their maxima in dp. */
class BoxWithConstraintsScopeImpl(val density: Density, val constraints: Constraints) {
    /**
     * Compose gives Dp.Infinity for an unbounded maximum, while this stub always converts
     * maxWidth, and likewise maxHeight below.
     */
    fun getMaxWidth_D9Ej5fM(): Float = density.toDp_u2uoSUM_2(constraints.maxWidth.toFloat())

    fun getMaxHeight_D9Ej5fM(): Float = density.toDp_u2uoSUM_2(constraints.maxHeight.toFloat())

    /** Aligns a child in the box; a child of a fixed size is placed at once, its bounds in pixels kept as "placed". */
    fun align(modifier: Modifier, alignment: Alignment): Modifier {
        val size = modifier.elements.lastOrNull { it.name == "size" }?.value as? DpSize
        if (size == null || alignment !is BiasAlignment) return modifier.element("align", alignment)
        val width = size.width * density.density
        val height = size.height * density.density
        // The position is not rounded, whereas Compose rounds it to whole pixels. For example,
        // with a box 1000 px wide and a 100 dp child at density 2, the child is 200 px, so a bias
        // of 0 gives left (1000 - 200) × 1 / 2 = 400.
        val left = (constraints.maxWidth - width) * (1 + alignment.horizontalBias) / 2
        val top = (constraints.maxHeight - height) * (1 + alignment.verticalBias) / 2
        return modifier.element("align", alignment).element("placed", Rect(left, top, left + width, top + height))
    }
}
