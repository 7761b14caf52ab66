// Stand-in under a merged name: a function reference (class id 2: HandleStateCore$ChildRetention.close) invoked as a Function0.
package org.maplibre.compose.offline;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.maplibre.nativeffi.internal.lifecycle.HandleStateCore$ChildRetention;

public final class MlnFfiOfflineRuntime$thread$1 extends FunctionReferenceImpl implements Function0 {
    public final int classId;

    public MlnFfiOfflineRuntime$thread$1(final int arity, final Object receiver, final Class owner, final String name,
            final String signature, final int flags, final int classId) {
        super(arity, receiver, owner, name, signature, flags);
        this.classId = classId;
    }

    @Override
    public Object invoke() {
        ((HandleStateCore$ChildRetention) receiver).close();
        return Unit.INSTANCE;
    }
}
