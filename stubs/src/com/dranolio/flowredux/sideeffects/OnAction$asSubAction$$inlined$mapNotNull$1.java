// Stand-in for the merged mapNotNull flow under this name, chosen by classId (1: whether the back-press handler can pop its model's elements).
package com.dranolio.flowredux.sideeffects;

import com.fendetor.appyx.core.FlowExtKt$mapState$$inlined$map$1;
import com.fendetor.appyx.navmodel.backstack.operation.Pop;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class OnAction$asSubAction$$inlined$mapNotNull$1 extends FlowExtKt$mapState$$inlined$map$1 {
    public final Object receiver;

    public OnAction$asSubAction$$inlined$mapNotNull$1(int classId, Flow upstream, Object receiver) {
        super(upstream, elements -> new Pop().isApplicable((List) elements), classId);
        this.receiver = receiver;
    }
}
