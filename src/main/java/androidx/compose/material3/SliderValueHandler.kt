/*
 * Adapts a SliderState to single-argument callbacks chosen by classId. Id 0 forwards a raw Float.
 * Id 1 bounds and snaps a requested value and reports whether it changed. Any other id ends a
 * gesture with a zero delta. In ids 0 and 1, the state's onValueChange, when set, takes the place
 * of writing state.value directly.
 */
package androidx.compose.material3

import androidx.compose.ui.geometry.Offset
import coil3.util.lerp
import org.jsoup.Jsoup

class SliderValueHandler(
    private val state: SliderState,
    private val classId: Int,
) : (Any?) -> Any {
    override fun invoke(c: Any?): Any {
        when (classId) {
            0 -> {
                val f = c as Float
                val f2 = f
                // A null onValueChange means the state stores the value itself. No bounding or
                // snapping happens on this path.
                val function = state.onValueChange

                if (function != null) {
                    function.invoke(f)
                } else {
                    state.value = f2
                }

                return Unit
            }

            1 -> {
                val f2 = c as Float
                val mutableState = state.valueRange
                val valueState = state.valueState
                // The candidate is the result of Jsoup.coerceIn with the range start and end, and
                // snapping below starts from that result.
                var mutableFloatState = Jsoup.coerceIn(
                    f2,
                    mutableState.start.toFloat(),
                    mutableState.endInclusive.toFloat()
                )
                val steps = state.steps
                var consumed = false
                // Snap the requested value to the nearest tick
                if (steps > 0) {
                    // steps interior ticks split the range into steps + 1 intervals, so i2 runs
                    // 0..i and visits steps + 2 ticks. For example, with range 0..10 and steps 4,
                    // i is 5 and the fractions are 0, 0.2, 0.4, 0.6, 0.8 and 1.
                    val i = steps + 1
                    if (i >= 0) {
                        // Starting at infinity lets the first tick always be accepted as nearest.
                        var last = Float.POSITIVE_INFINITY
                        var nearest = last
                        var i2 = 0
                        while (true) {
                            val tick = lerp(
                                mutableState.start.toFloat(),
                                mutableState.endInclusive.toFloat(),
                                i2.toFloat() / i
                            )

                            val f8 = tick - mutableFloatState
                            // Using <= makes a later tick win a tie. With neighbouring ticks 4 and
                            // 6, a value of 5 snaps to 6.
                            if (Math.abs(f8) <= last) {
                                last = Math.abs(f8)
                                nearest = tick
                            }

                            if (i2 == i) {
                                mutableFloatState = nearest
                                break
                            }

                            i2++
                        }
                    }
                }

                // Returns true only when the snapped value differs from the stored floatValue. In
                // that case onValueChange or a direct write applies it, followed by
                // onValueChangeFinished. An equal value changes nothing and returns false.
                if (mutableFloatState != valueState.floatValue) {
                    if (mutableFloatState != valueState.floatValue) {
                        val function = state.onValueChange

                        if (function != null) {
                            function.invoke(mutableFloatState)
                        } else {
                            state.value = mutableFloatState
                        }
                    }

                    val onValueChangeFinished = state.onValueChangeFinished
                    if (onValueChangeFinished != null) {
                        onValueChangeFinished.invoke()
                    }
                    consumed = true
                }

                return consumed
            }

            else -> {
                // The Offset cast throws for any other argument, and its value is not used
                // further. A delta of 0 is dispatched before the gesture end action runs.
                val offset = c as Offset
                state.dispatchRawDelta(0.0f)
                state.gestureEndAction.invoke()
                return Unit
            }
        }
    }
}
