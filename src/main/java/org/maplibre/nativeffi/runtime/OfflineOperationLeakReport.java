/*
 * Holds the id, kind and result kind of one offline operation for leak reporting, and closed
 * starts at 0 until OfflineOperationHandle.markConsumed sets it to 1.
 */
package org.maplibre.nativeffi.runtime;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

public final class OfflineOperationLeakReport {
    public final long id;
    public final int kind;
    public final int resultKind;
    public final Function1 writeLine;
    public final AtomicInteger closed = new AtomicInteger(0);

    public OfflineOperationLeakReport(
            final long id,
            final int kind,
            final int resultKind) {
        this.id = id;
        this.kind = kind;
        this.resultKind = resultKind;
        this.writeLine = new EventLayout$$ExternalSyntheticLambda2(29);
    }
}
