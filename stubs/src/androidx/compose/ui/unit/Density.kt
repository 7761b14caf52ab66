// Stand-in for Compose UI's Density, Constraints and DpSize: pixels per dp, the largest size a layout may take, a size in dp.
package androidx.compose.ui.unit

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.CompositionLocalsKt

interface Density {
    val density: Float get() = 1f

    /** Pixels to dp (as the dp value). */
    fun toDp_u2uoSUM_2(px: Float): Float = px / density

    fun Dp.toPx(): Float = value * density
}

fun Density(density: Float): Density = DensityImpl(density)

private data class DensityImpl(override val density: Float) : Density

data class Constraints(val maxWidth: Int, val maxHeight: Int, val minWidth: Int = 0, val minHeight: Int = 0) {
    /** The packed value that the optimized code reads; the stand-in keeps the fields themselves. */
    val value: Constraints get() = this

    companion object {
        /** A copy with the sizes whose bit in [defaults] is clear replaced (bits: minWidth 1, maxWidth 2, minHeight 4, maxHeight 8). */
        @JvmStatic
        fun `copy_Zbe2FdA$default`(constraints: Constraints, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int) = Constraints(
            if (defaults and 2 != 0) constraints.maxWidth else maxWidth, if (defaults and 8 != 0) constraints.maxHeight else maxHeight,
            if (defaults and 1 != 0) constraints.minWidth else minWidth, if (defaults and 4 != 0) constraints.minHeight else minHeight,
        )

        fun getMaxWidth_impl(constraints: Constraints): Int = constraints.maxWidth

        fun getMaxHeight_impl(constraints: Constraints): Int = constraints.maxHeight
    }
}

data class DpSize(val width: Float, val height: Float)

/** The dp helpers under the optimizer's holder names. */
object DpUtils {
    @JvmStatic
    fun DpSize_YgX7TsA(width: Float, height: Float) = DpSize(width, height)

    /** [dp] in pixels at the composition's density. */
    @JvmStatic
    fun toPx_8Feqmps(dp: Float, composer: Composer): Float = dp * (composer.consume(CompositionLocalsKt.LocalDensity) as Density).density
}

object ConstraintsKt {
    /** [height] clamped into the height range of [constraints]. */
    @JvmStatic
    fun constrainHeight_K40F9xA(height: Int, constraints: Constraints): Int = height.coerceIn(constraints.minHeight, constraints.maxHeight)
}
