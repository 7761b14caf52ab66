/*
 * Wraps one native offline operation id, with its operation kind and result kind, in an
 * AutoCloseable handle tied to a RuntimeHandle. The constructor takes a child retention on the
 * runtime's core and gives the core a callback that closes it, then registers a leak-report action
 * for this handle. Both close and markConsumed go through one compare-and-set on core.closed, so
 * the retention is released at most once, whichever path runs first. requireLive... returns the
 * native operation only when the handle is live and its kinds match what the caller expects.
 */
package org.maplibre.nativeffi.runtime;

import androidx.lifecycle.LiveData$1;

import org.maplibre.compose.offline.MlnFfiOfflineRuntime$thread$1;
import org.maplibre.nativeffi.error.InvalidStateException;
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC;
import org.maplibre.nativeffi.internal.lifecycle.HandleLeakCleaner;
import org.maplibre.nativeffi.internal.lifecycle.HandleStateCore$ChildRetention;
import org.maplibre.nativeffi.internal.lifecycle.UnreachableActions;
import org.maplibre.nativeffi.internal.status.Status;
import org.gallarel.rustcomponents.sdk.StateEventContent;

/**
 * Owned handle for one native asynchronous offline operation.
 *
 * <p>GC finalization may report a likely leak, but it never frees the handle.
 */
public final class OfflineOperationHandle implements AutoCloseable {
    public final RuntimeHandle runtime;
    public final OfflineOperationHandleCore core;

    @SuppressWarnings("this-escape")
    public OfflineOperationHandle(
            final RuntimeHandle runtime,
            final long id,
            final int kind,
            final int resultKind) {
        this.runtime = runtime;
        // Taken before the core is built so that the callback passed below has a retention to
        // close.
        final HandleStateCore$ChildRetention retention = runtime.core.retainChild("OfflineOperationHandle");
        this.core =
                new OfflineOperationHandleCore(
                        runtime,
                        id,
                        kind,
                        resultKind,
                        // Releases the runtime's child retention once this operation is consumed.
                        new MlnFfiOfflineRuntime$thread$1(0, retention, HandleStateCore$ChildRetention.class, "close",
                                "close()V", 0, 2));
        final UnreachableActions leakReportActions = HandleLeakCleaner.leakReportActions;
        // The action is built from core.leakReport, not from the handle itself, and markConsumed
        // sets that report's closed flag.
        leakReportActions.register(this, new LiveData$1(18, core.leakReport));
    }

    /**
     * Discards this operation in the runtime that created it.
     */
    @Override
    public final void close() {
        // A consumed handle makes close a no-op, because core.closed is 0 while live and becomes 1
        // only in markConsumed.
        if (core.closed.get() != 0) {
            return;
        }
        if (core.closed.get() != 0) {
            return;
        }
        final long operation = core.requireLive(runtime);
        final long currentRuntime;
        // If the runtime is no longer live, the native discard cannot run, but the handle is still
        // marked consumed so the runtime retention is released before the error propagates.
        try {
            currentRuntime = runtime.requireLiveHandle();
        } catch (final InvalidStateException e) {
            markConsumed$maplibre_native_ffi_bindings_kotlin();
            throw e;
        }
        // If Status.check throws, the next line is skipped and the handle stays live.
        Status.check(MaplibreNativeC.mln_runtime_offline_operation_discard(currentRuntime, operation));
        markConsumed$maplibre_native_ffi_bindings_kotlin();
    }

    /**
     * compareAndSet(0, 1) lets only the first caller through, so repeated or concurrent calls set
     * the report flag and release the runtime retention once.
     */
    public final void markConsumed$maplibre_native_ffi_bindings_kotlin() {
        if (!core.closed.compareAndSet(0, 1)) {
            return;
        }
        core.leakReport.closed.set(1);
        core.releaseRuntimeRetention.invoke();
    }

    public final long requireLive_tYyaGXo$maplibre_native_ffi_bindings_kotlin(final RuntimeHandle currentRuntime,
            final int kind, final int resultKind) {
        final var actualResultKind = core.resultKind;
        // Liveness is checked before the kinds, so a consumed handle fails in requireLive whatever
        // kinds are passed. For example, a live handle of kind 3 and result kind 1 that is asked
        // for 3/2 throws, and the message names both pairs.
        final var operation = core.requireLive(currentRuntime);
        final var actualKind = core.kind;
        if (actualKind != kind || actualResultKind != resultKind) {
            throw new InvalidStateException(
                    -2,
                    -2,
                    "OfflineOperationHandle has kind " +
                            OfflineOperationKind.toString_impl(actualKind) +
                            "/" +
                            StateEventContent.toString_impl(actualResultKind) +
                            ", expected " +
                            OfflineOperationKind.toString_impl(kind) +
                            "/" +
                            StateEventContent.toString_impl(resultKind));
        }
        return operation;
    }
}
