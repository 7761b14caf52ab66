// Stand-in under a merged name: the line writer of a leak report (class id 29), which prints to standard error.
package org.maplibre.nativeffi.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventLayout$$ExternalSyntheticLambda2 implements Function1<Object, Unit> {
    public final int classId;

    public EventLayout$$ExternalSyntheticLambda2(final int classId) {
        this.classId = classId;
    }

    @Override
    public Unit invoke(final Object line) {
        System.err.println(line);
        return Unit.INSTANCE;
    }
}
