// Stand-in for the state-machine store handed to a side effect: the current state, the actions dispatched to it, and the loop that runs the side effects of the current state and takes the states they emit.
package com.dranolio.flowredux

import com.dranolio.flowredux.sideeffects.SideEffect
import com.dranolio.flowredux.sideeffects.SideEffectBuilder
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class `FlowReduxKt$reduxStore$1$$ExternalSyntheticLambda0`(initialState: Any?, private val builders: List<*>) {
    val state = MutableStateFlow(initialState)
    val actions = MutableSharedFlow<Any?>()

    /** Hands [action] to the side effects of the current state that are collecting actions. */
    suspend fun dispatch(action: Any?) = actions.emit(action)

    /** For each state, runs the side effects whose check accepts it until the state changes. */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Nothing = state.collectLatest { current ->
        coroutineScope {
            for (builder in builders.map { it as SideEffectBuilder }.filter { it.isInState.invoke(current) }) launch {
                (builder.builder as (Any?) -> SideEffect).invoke(current).produceState(this@`FlowReduxKt$reduxStore$1$$ExternalSyntheticLambda0`)
                    .collect { state.value = it }
            }
        }
    }
}
