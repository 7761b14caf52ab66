// Stand-in for the holder under this name: makes a future and hands it to the resolver that completes it.
package androidx.core.os;

import androidx.camera.camera2.interop.CaptureRequestOptions$Builder$Companion$$ExternalSyntheticLambda0;
import androidx.concurrent.futures.CallbackToFutureAdapter$SafeFuture;

public final class BundleCompat {
    public static CallbackToFutureAdapter$SafeFuture getFuture(Object resolver) {
        CallbackToFutureAdapter$SafeFuture future = new CallbackToFutureAdapter$SafeFuture();
        ((CaptureRequestOptions$Builder$Companion$$ExternalSyntheticLambda0) resolver).attachCompleter(future);
        return future;
    }
}
