// Stand-in for the merged mapNotNull flow under this name, chosen by classId (1: whether the back-press handler can pop its model's elements).
package com.dranolio.flowredux.sideeffects;

import com.fendetor.appyx.navmodel.backstack.operation.Pop;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class OnAction$asSubAction$$inlined$mapNotNull$1 implements Flow {
    public final int classId;
    public final Flow upstream;
    public final Object receiver;

    public OnAction$asSubAction$$inlined$mapNotNull$1(int classId, Flow upstream, Object receiver) {
        this.classId = classId;
        this.upstream = upstream;
        this.receiver = receiver;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return this.upstream.collect((value, next) -> collector.emit(new Pop().isApplicable((List) value), next), continuation);
    }
}
