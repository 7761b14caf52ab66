// Stand-in of the native map binding's callback lease; released once.
package org.maplibre.nativeffi.internal.callback;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackGate$Lease implements AutoCloseable {
    private final Runnable release;
    private final AtomicBoolean closed = new AtomicBoolean(false);

    public CallbackGate$Lease(final Runnable release) {
        this.release = release;
    }

    @Override
    public void close() {
        if (closed.compareAndSet(false, true)) {
            release.run();
        }
    }
}
