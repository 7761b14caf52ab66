// Stand-in for the node framework's mapped flow (mapState's inlined map): each value of the upstream flow goes through the mapper.
package com.fendetor.appyx.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public class FlowExtKt$mapState$$inlined$map$1 implements Flow {
    public final Flow upstream;
    public final Function1 mapper;
    public final int classId;

    public FlowExtKt$mapState$$inlined$map$1(Flow upstream, Function1 mapper, int classId) {
        this.upstream = upstream;
        this.mapper = mapper;
        this.classId = classId;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return this.upstream.collect((value, next) -> collector.emit(this.mapper.invoke(value), next), continuation);
    }
}
