package com.dranolio.flowredux.dsl

import androidx.activity.`OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0`
import androidx.datastore.preferences.core.`PreferencesKt$edit$2`
import app.cash.molecule.`MoleculeKt$$ExternalSyntheticLambda1`
import com.dranolio.flowredux.sideeffects.SideEffectBuilder
import dev.chrisbanes.haze.`BlurEffectKt$$ExternalSyntheticLambda1`
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class InStateBuilderBlockTest {
    @Test
    fun blockRegistersItsEffectsInCallOrderOnItsState() {
        val isInState = `OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0`(0, String::class)
        val block = InStateBuilderBlock(isInState)
        val handler = { _: Any?, _: Any?, _: Any? -> Unit }
        val enter = { _: Any?, _: Any? -> Unit }
        block.on(Int::class, handler)
        block.onEnterEffect(enter)
        val (onAction, onEnter) = block.sideEffectBuilders.map { it as SideEffectBuilder }
        assertSame(isInState, onAction.isInState)
        assertSame(isInState, onEnter.isInState)
        assertSame(handler, (onAction.builder as `MoleculeKt$$ExternalSyntheticLambda1`).handler)
        val effect = onEnter.builder as `BlurEffectKt$$ExternalSyntheticLambda1`
        assertEquals(16, effect.classId)
        assertSame(block, effect.first)
        assertSame(enter, (effect.second as `PreferencesKt$edit$2`).block)
    }
}
