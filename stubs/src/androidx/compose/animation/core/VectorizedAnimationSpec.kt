// Stand-in for Compose animation-core's animation vector and duration-based vectorized spec: the members a spec implements.
package androidx.compose.animation.core

/** The value of an animated property, as a vector of floats. */
open class AnimationVector

/** A spec that runs for a fixed time after a delay and gives the value and velocity at a play time. */
interface VectorizedDurationBasedAnimationSpec<V : AnimationVector> {
    val durationMillis: Int
    val delayMillis: Int

    fun getValueFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V

    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V
}
