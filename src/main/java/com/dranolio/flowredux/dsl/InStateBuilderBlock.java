/*
 * Gathers the side-effect registrations for one state into an ordered list of SideEffectBuilder
 * objects. Both registration methods pair the isInState value, which is fixed at construction,
 * with an effect object built from the caller's arguments, and append the result. Calls therefore
 * accumulate in call order, and a repeated call adds another builder rather than replacing the
 * earlier one.
 */
package com.dranolio.flowredux.dsl;

import androidx.activity.OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0;
import androidx.datastore.preferences.core.PreferencesKt$edit$2;

import app.cash.molecule.MoleculeKt$$ExternalSyntheticLambda1;

import com.dranolio.flowredux.sideeffects.SideEffectBuilder;

import dev.chrisbanes.haze.BlurEffectKt$$ExternalSyntheticLambda1;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KClass;

public final class InStateBuilderBlock {

    /**
     * Nothing here removes entries; each on or onEnterEffect call appends exactly one builder.
     */
    public final ArrayList sideEffectBuilders = new ArrayList();
    public final OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0 isInState;

    public InStateBuilderBlock(OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0 isInState) {
        this.isInState = isInState;
    }

    public final void on(KClass stateType, Function3 sideEffectHandler) {
        // A null stateType throws NullPointerException here, before any builder is added.
        stateType.getClass();
        SideEffectBuilder builder = new SideEffectBuilder(this.isInState, new MoleculeKt$$ExternalSyntheticLambda1(this, stateType, sideEffectHandler));
        this.sideEffectBuilders.add(builder);
    }

    public final void onEnterEffect(Function2 block) {
        PreferencesKt$edit$2 adaptedBlock = new PreferencesKt$edit$2(block, null, 3);
        BlurEffectKt$$ExternalSyntheticLambda1 effect = new BlurEffectKt$$ExternalSyntheticLambda1(16, this, adaptedBlock);
        SideEffectBuilder sideEffectBuilder = new SideEffectBuilder(this.isInState, effect);
        this.sideEffectBuilders.add(sideEffectBuilder);
    }
}
