package com.dranolio.flowredux.dsl

import androidx.activity.`OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0`
import app.cash.molecule.`MoleculeKt$$ExternalSyntheticLambda1`
import com.dranolio.flowredux.sideeffects.SideEffect
import com.dranolio.flowredux.sideeffects.SideEffectBuilder
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class InStateBuilderBlockTest {
    @Test
    fun blockRegistersItsEffectsInCallOrderAndOnEnterRunsItsBlockOnTheState() {
        val isInState = `OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0`(0, String::class)
        val block = InStateBuilderBlock(isInState)
        val handler = { _: Any?, _: Any?, _: Any? -> Unit }
        val seen = mutableListOf<Any?>()
        block.on(Int::class, handler)
        block.onEnterEffect { state: Any?, _: Any? -> seen.add(state); Unit }
        val (onAction, onEnter) = block.sideEffectBuilders.map { it as SideEffectBuilder }
        assertSame(isInState, onAction.isInState)
        assertSame(isInState, onEnter.isInState)
        assertSame(handler, (onAction.builder as `MoleculeKt$$ExternalSyntheticLambda1`).handler)

        val effect = (onEnter.builder as (Any?) -> Any?).invoke("start") as SideEffect
        assertSame(isInState, effect.isInState())
        val flow = effect.produceState(null)
        assertEquals(emptyList<Any?>(), seen)
        runBlocking { flow.toList() }
        assertEquals(listOf<Any?>("start"), seen)
    }
}
