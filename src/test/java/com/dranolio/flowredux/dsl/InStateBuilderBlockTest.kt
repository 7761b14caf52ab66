/*
 * Tests InStateBuilderBlock, which registers one side-effect builder for each on or onEnterEffect
 * call, all sharing the block's state check. A redux store then runs those builders against
 * dispatched actions.
 */
package com.dranolio.flowredux.dsl

import androidx.activity.`OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0`
import com.dranolio.flowredux.`FlowReduxKt$reduxStore$1$$ExternalSyntheticLambda0`
import com.dranolio.flowredux.sideeffects.SideEffect
import com.dranolio.flowredux.sideeffects.SideEffectBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class InStateBuilderBlockTest {
    @Test
    fun blockRegistersItsEffectsInCallOrderAndOnEnterRunsItsBlockOnTheState() {
        // This check accepts only String states, so every effect registered in the block runs only
        // while the state is a String.
        val isInState = `OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0`(0, String::class)
        val block = InStateBuilderBlock(isInState)
        val seen = mutableListOf<Any?>()
        block.on(Int::class) { _: Any?, _: Any?, _: Any? -> Unit }
        block.onEnterEffect { state: Any?, _: Any? -> seen.add(state); Unit }
        // Builders are kept in call order, so the first is the action handler and the second is
        // the enter effect.
        val (onAction, onEnter) = block.sideEffectBuilders.map { it as SideEffectBuilder }
        assertSame(isInState, onAction.isInState)
        assertSame(isInState, onEnter.isInState)

        val effect = (onEnter.builder as (Any?) -> Any?).invoke("start") as SideEffect
        assertSame(isInState, effect.isInState())
        // Producing the state flow does not run the block; the block runs only once the flow is
        // collected.
        val flow = effect.produceState(null)
        assertEquals(emptyList<Any?>(), seen)
        runBlocking { flow.toList() }
        assertEquals(listOf<Any?>("start"), seen)
    }

    @Test
    fun anActionHandledInTheStateRunsItsHandlerAndChangesTheState() = runBlocking {
        // Handled only while the state is a String: action 0 moves to the Int state 0, where no handler runs.
        val block = InStateBuilderBlock(`OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0`(0, String::class))
        block.on(Int::class) { action: Any?, state: Any?, _: Any? -> if (action == 0) 0 else "$state+$action" }
        val store = `FlowReduxKt$reduxStore$1$$ExternalSyntheticLambda0`("idle", block.sideEffectBuilders)
        // Unconfined starts the loop eagerly in the caller's thread, so the store is already
        // collecting when the first action is dispatched.
        val loop = launch(Dispatchers.Unconfined) { store.run() }
        store.dispatch(2)
        // The handler is registered for Int, so a String action is ignored and leaves the state
        // unchanged.
        store.dispatch("not an Int")
        store.dispatch(3)
        // "idle" plus 2 gives "idle+2", and then plus 3 gives "idle+2+3".
        assertEquals("idle+2+3", store.state.value)
        store.dispatch(0)
        store.dispatch(4)
        assertEquals(0, store.state.value)
        loop.cancel()
    }
}
