// Stand-in for the merged resolver under this name: runs the body on the executor and completes the future with its outcome.
package androidx.camera.camera2.interop;

import androidx.concurrent.futures.CallbackToFutureAdapter$SafeFuture;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class CaptureRequestOptions$Builder$Companion$$ExternalSyntheticLambda0 {
    public final int classId;
    public final Executor executor;
    public final Function0 body;

    public CaptureRequestOptions$Builder$Companion$$ExternalSyntheticLambda0(int classId, Executor executor, Function0 body) {
        this.classId = classId;
        this.executor = executor;
        this.body = body;
    }

    public void attachCompleter(CallbackToFutureAdapter$SafeFuture completer) {
        executor.execute(() -> {
            try {
                completer.complete(body.invoke());
            } catch (Throwable error) {
                completer.completeExceptionally(error);
            }
        });
    }
}
