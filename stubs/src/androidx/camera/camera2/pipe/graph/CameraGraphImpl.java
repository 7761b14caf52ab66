// Stand-in for the camera pipeline's graph (no camera device here): hands out sessions and keeps the torch state.
package androidx.camera.camera2.pipe.graph;

import kotlin.coroutines.Continuation;

public final class CameraGraphImpl {
    public boolean torchOn;

    public Object acquireSession(Continuation<?> completion) {
        return new CameraGraphSessionImpl(this);
    }
}
