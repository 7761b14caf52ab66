// Stand-in for the state-machine store handed to a side effect: a type only here.
package com.dranolio.flowredux;

public final class FlowReduxKt$reduxStore$1$$ExternalSyntheticLambda0 {
}
