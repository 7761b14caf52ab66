// Stand-in for an optimizer-moved helper under coil's name: linear interpolation.
package coil3.util

/** The value at [fraction] of the way from [start] to [stop]. */
fun lerp(start: Float, stop: Float, fraction: Float): Float = start + (stop - start) * fraction
