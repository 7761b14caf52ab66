// Stand-in for the state-machine library's side-effect builder: the state check and the function that builds the effect.
package com.dranolio.flowredux.sideeffects;

import androidx.activity.OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0;

public final class SideEffectBuilder {
    public final OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0 isInState;
    public final Object builder;

    public SideEffectBuilder(OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0 isInState, Object builder) {
        this.isInState = isInState;
        this.builder = builder;
    }
}
