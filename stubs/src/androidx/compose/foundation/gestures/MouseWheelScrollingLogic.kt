// Stand-in for Compose foundation's scrolling logic: the mouse-wheel deltas waiting to be applied with their velocity trackers, the scroll axis and direction, and the low-delta test of gesture loops.
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlin.math.abs
import kotlinx.coroutines.channels.Channel

enum class Orientation { Vertical, Horizontal }

class MouseWheelScrollingLogic {
    /** Wheel deltas not yet applied. */
    val channel = Channel<MouseWheelScrollDelta>(Channel.UNLIMITED)
    val velocityTracker = VelocityTracker()

    /** A wheel delta in pixels and when it came. */
    data class MouseWheelScrollDelta(val value: Offset, val timeMillis: Long) {
        /** Both deltas together, at the later time. */
        operator fun plus(other: MouseWheelScrollDelta) = MouseWheelScrollDelta(value + other.value, maxOf(timeMillis, other.timeMillis))
    }

    companion object {
        /** The sum of every delta waiting in [channel], taken out of it; null when none waits. */
        fun sumOrNull(channel: Channel<MouseWheelScrollDelta>): MouseWheelScrollDelta? {
            var sum: MouseWheelScrollDelta? = null
            while (true) {
                val next = channel.tryReceive().getOrNull() ?: return sum
                sum = sum?.plus(next) ?: next
            }
        }
    }
}

class ScrollingLogic(val orientation: Orientation, val reverseDirection: Boolean = false) {
    fun reverseIfNeeded(value: Offset): Offset = if (reverseDirection) value * -1f else value

    /** The delta along the scroll axis, or 0 when the move is mostly across it. */
    fun toSingleAxisDeltaFromAngle(value: Offset): Float {
        val along = if (orientation == Orientation.Vertical) value.y else value.x
        val across = if (orientation == Orientation.Vertical) value.x else value.y
        return if (abs(along) >= abs(across)) along else 0f
    }
}

object ForEachGestureKt {
    /** True for a delta below half a pixel, or no number. */
    @JvmStatic
    fun isLowScrollingDelta(delta: Float): Boolean = delta.isNaN() || abs(delta) < 0.5f
}
