/*
 * A side effect that carries an initial state and a two-argument handler and exposes them through
 * a cold flow. isInState() returns the constructor's value unchanged, and produceState passes this
 * instance to the flow block, so the block can reach initialState and handler when it runs.
 */
package com.dranolio.flowredux.sideeffects;

import androidx.activity.OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0;

import com.dranolio.flowredux.FlowReduxKt$reduxStore$1$$ExternalSyntheticLambda0;

import io.element.android.appnav.RootFlowNode$observeNavState$1;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class OnEnter extends SideEffect {

    public final OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0 isInState;
    public final Object initialState;
    public final Function2 handler;

    public OnEnter(OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0 isInState, Object initialState, Function2 handler) {
        this.isInState = isInState;
        this.initialState = initialState;
        this.handler = handler;
    }

    @Override
    public final OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0 isInState() {
        return this.isInState;
    }

    @Override
    public final Flow produceState(FlowReduxKt$reduxStore$1$$ExternalSyntheticLambda0 store) {
        // FlowKt.flow is cold: its block runs only when the returned flow is collected, and it
        // runs again on each collection.
        return FlowKt.flow(new RootFlowNode$observeNavState$1(this, null, 4));
    }
}
