// Stand-in for Compose UI's Density, Constraints and DpSize: pixels per dp, the largest size a layout may take, a size in dp.
package androidx.compose.ui.unit

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.CompositionLocalsKt

interface Density {
    val density: Float get() = 1f

    /** Pixels to dp (as the dp value). */
    fun toDp_u2uoSUM_2(px: Float): Float = px / density
}

fun Density(density: Float): Density = DensityImpl(density)

private data class DensityImpl(override val density: Float) : Density

data class Constraints(val maxWidth: Int, val maxHeight: Int) {
    companion object {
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
