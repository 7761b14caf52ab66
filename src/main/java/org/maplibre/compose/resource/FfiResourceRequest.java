package org.maplibre.compose.resource;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.maplibre.nativeffi.error.InvalidStateException;
import org.maplibre.nativeffi.error.MaplibreException;
import org.maplibre.nativeffi.internal.callback.CallbackGate;
import org.maplibre.nativeffi.internal.callback.CallbackGate$Lease;
import org.maplibre.nativeffi.internal.status.Status;
import org.maplibre.nativeffi.resource.ResourceRequestHandle;
import org.maplibre.nativeffi.resource.ResourceResponse;

/**
 * JVM owner for a native resource request handle.
 */
public final class FfiResourceRequest implements AutoCloseable {
    public final ResourceRequestHandle handle;

    public FfiResourceRequest(ResourceRequestHandle handle) {
        this.handle = handle;
    }

    /**
     * Completes the native resource request with the given response.
     *
     * Fails if the request was already completed; a non-zero native status is rethrown as an exception.
     */
    public void complete(ResourceResponse response) {
        Objects.requireNonNull(response);
        CallbackGate core = handle.core;
        // 0 while open, 1 while completing, 2 once completed
        AtomicInteger state = core.nativeClosed;
        // Only one caller can move the state from open (0) to completing (1), so a repeated or
        // concurrent call fails here and the native completer runs at most once.
        if (!state.compareAndSet(0, 1)) {
            throw new InvalidStateException(-2, -2, "ResourceRequestHandle is already completed");
        }
        CallbackGate$Lease lease;
        try {
            lease = core.retainLive();
        } catch (Throwable e) {
            // If no live lease can be taken, the request goes back to open so a later complete
            // call can still try.
            state.set(0);
            throw e;
        }
        boolean invoked = false;
        try {
            int status = ((Number) handle.completer.invoke(handle.handleId, response)).intValue();
            // This is set only after the native call returns. A throw from the call itself leaves
            // it false, and the catch block then reopens the request.
            invoked = true;
            MaplibreException error = status == 0 ? null : Status.exception(status);
            // The request is recorded as completed before a non-zero status is thrown, so a native
            // failure still cannot be completed twice.
            state.set(2);
            core.markClosed();
            if (error != null) {
                throw error;
            }
        } catch (Throwable e) {
            // Once the native side has been called, the request counts as completed even on failure.
            if (invoked) {
                state.set(2);
                core.markClosed();
            } else {
                state.set(0);
            }
            throw e;
        } finally {
            // The lease is released on every path, including after the request has been marked
            // closed.
            lease.close();
        }
    }

    /** Reports whether the native request has been cancelled. */
    public boolean isCancelled() {
        // The lease is held only for the duration of the native cancellation check.
        CallbackGate$Lease lease = handle.core.retainLive();
        try {
            return (Boolean) handle.cancellationChecker.invoke(handle.handleId);
        } finally {
            lease.close();
        }
    }

    /**
     * Closes the underlying request handle.
     *
     * @see ResourceRequestHandle#close()
     */
    @Override
    public void close() {
        handle.close();
    }
}
