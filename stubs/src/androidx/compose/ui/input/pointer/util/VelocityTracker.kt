// Stand-in for Compose UI's velocity trackers: the timed positions a gesture reports, per axis.
package androidx.compose.ui.input.pointer.util

/** The samples of one axis: time in milliseconds and position. */
class VelocityTracker1D {
    val samples = mutableListOf<Pair<Long, Float>>()

    fun addDataPoint(timeMillis: Long, dataPoint: Float) {
        samples.add(timeMillis to dataPoint)
    }
}

/** One tracker per axis: x in [contentMap], y in [containerMap] (the optimizer's names). */
class VelocityTracker {
    val contentMap: Any = VelocityTracker1D()
    val containerMap: Any = VelocityTracker1D()
}
