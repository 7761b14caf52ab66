// Stand-in for the holder of a top-level linear interpolation under this package.
package coil3.util

fun lerp(start: Float, stop: Float, fraction: Float): Float = start + (stop - start) * fraction
