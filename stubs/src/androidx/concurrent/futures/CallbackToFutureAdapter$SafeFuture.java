// Stand-in for the futures library's callback future: completed by whoever was handed it as completer.
package androidx.concurrent.futures;

import java.util.concurrent.CompletableFuture;

public final class CallbackToFutureAdapter$SafeFuture extends CompletableFuture<Object> {
}
