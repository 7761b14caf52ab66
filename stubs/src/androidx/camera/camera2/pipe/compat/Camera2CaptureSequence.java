// Stand-in for a camera capture sequence: its "has started" signal, which the camera raises when capture starts.
package androidx.camera.camera2.pipe.compat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public final class Camera2CaptureSequence {
    public final Signal hasStarted = new Signal();

    public void onCaptureStarted() {
        hasStarted.deferred.complete(Unit.INSTANCE);
    }

    public static final class Signal {
        final CompletableDeferred<Unit> deferred = CompletableDeferredKt.CompletableDeferred((Job) null);

        public Object awaitInternal(Continuation<?> completion) {
            return deferred.await((Continuation<? super Unit>) completion);
        }
    }
}
