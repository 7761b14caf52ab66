// Stand-in for Compose animation-core's transition types: a target state that moves at once, without animation.
package androidx.compose.animation.core

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/** A transition state whose current state is its target; reading it in composition recomposes on change. */
class MutableTransitionState<T>(initialState: T) {
    private val target = mutableStateOf(initialState)
    val targetState: T get() = target.value

    fun setTargetState(value: T) {
        target.value = value
    }
}

class Transition<S> {
    /** The value of one animated property of a transition. */
    class TransitionAnimationState<T>(override val value: T) : State<T>
}

/** The running transition that a text field's label follows. */
class TransitionInstance

/** An animation spec that ends. */
interface FiniteAnimationSpec<T>
