// Stand-in of the native map binding's retention of a child by its parent handle; released once.
package org.maplibre.nativeffi.internal.lifecycle;

import java.util.concurrent.atomic.AtomicBoolean;

public final class HandleStateCore$ChildRetention implements AutoCloseable {
    private final Runnable release;
    private final AtomicBoolean closed = new AtomicBoolean(false);

    public HandleStateCore$ChildRetention(final String name, final Runnable release) {
        this.release = release;
    }

    @Override
    public void close() {
        if (closed.compareAndSet(false, true)) {
            release.run();
        }
    }
}
