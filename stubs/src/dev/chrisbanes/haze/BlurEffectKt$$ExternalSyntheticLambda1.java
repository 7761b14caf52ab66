// Stand-in for the merged lambda under this name: a classId and the two values it captures (id 16: the state block and its adapted on-enter handler, building the on-enter effect for a state).
package dev.chrisbanes.haze;

import com.dranolio.flowredux.dsl.InStateBuilderBlock;
import com.dranolio.flowredux.sideeffects.OnEnter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BlurEffectKt$$ExternalSyntheticLambda1 implements Function1<Object, Object> {
    public final int classId;
    public final Object first;
    public final Object second;

    public BlurEffectKt$$ExternalSyntheticLambda1(int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object initialState) {
        return new OnEnter(((InStateBuilderBlock) this.first).isInState, initialState, (Function2) this.second);
    }
}
