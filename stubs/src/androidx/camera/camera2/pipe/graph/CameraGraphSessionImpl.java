// Stand-in for a camera pipeline session: sets the torch on its graph until it is closed.
package androidx.camera.camera2.pipe.graph;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

public final class CameraGraphSessionImpl implements AutoCloseable {
    public final CameraGraphImpl graph;
    public boolean closed;

    public CameraGraphSessionImpl(CameraGraphImpl graph) {
        this.graph = graph;
    }

    /** The request is submitted only while the session is open; the result says whether it was. */
    public Deferred<Boolean> setTorchOn() {
        if (!closed) {
            graph.torchOn = true;
        }
        return CompletableDeferredKt.CompletableDeferred(!closed);
    }

    @Override
    public void close() {
        closed = true;
    }
}
