// Stand-in for the state-machine library's side effect: it belongs to a state and produces that state's changes.
package com.dranolio.flowredux.sideeffects;

import androidx.activity.OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0;

import com.dranolio.flowredux.FlowReduxKt$reduxStore$1$$ExternalSyntheticLambda0;

import kotlinx.coroutines.flow.Flow;

public abstract class SideEffect {
    public abstract OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0 isInState();

    public abstract Flow produceState(FlowReduxKt$reduxStore$1$$ExternalSyntheticLambda0 store);
}
