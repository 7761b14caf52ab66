/*
 * Immutable event payload reporting that an offline operation finished, carrying its id, operation
 * kind, result kind, native result status and a found flag. equals and hashCode cover all five
 * fields, and toString formats the two kinds through their helpers.
 */
package org.maplibre.nativeffi.runtime;

import androidx.camera.camera2.pipe.CameraId$$ExternalSyntheticOutline0;

import org.gallarel.rustcomponents.sdk.StateEventContent;

public final class RuntimeEventPayload$OfflineOperationCompleted implements RuntimeEventPayload {
    public final long operationId;
    public final int operationKind;
    public final int resultKind;
    public final int resultStatus;
    public final boolean found;

    public RuntimeEventPayload$OfflineOperationCompleted(
            final long operationId,
            final int operationKind,
            final int resultKind,
            final int resultStatus,
            final boolean found) {
        // No field is validated, so kinds and status are stored as the raw ints given.
        this.operationId = operationId;
        this.operationKind = operationKind;
        this.resultKind = resultKind;
        this.resultStatus = resultStatus;
        this.found = found;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RuntimeEventPayload$OfflineOperationCompleted)) {
            return false;
        }
        final RuntimeEventPayload$OfflineOperationCompleted completed = (RuntimeEventPayload$OfflineOperationCompleted) other;
        return operationId == completed.operationId
                && operationKind == completed.operationKind
                && resultKind == completed.resultKind
                && resultStatus == completed.resultStatus
                && found == completed.found;
    }

    @Override
    public final int hashCode() {
        // Starts from Long.hashCode(operationId) * 31, so id 7 gives 217. It then folds
        // operationKind, resultKind and resultStatus through the helper with 31, in that order.
        final int result = Long.hashCode(operationId) * 31;
        final int withKind = CameraId$$ExternalSyntheticOutline0.m(operationKind, result, 31);
        final int withResultKind = CameraId$$ExternalSyntheticOutline0.m(resultKind, withKind, 31);
        final int withStatus = CameraId$$ExternalSyntheticOutline0.m(resultStatus, withResultKind, 31);
        // found is added last without a further multiply, and Boolean.hashCode gives 1231 for true
        // and 1237 for false.
        return Boolean.hashCode(found) + withStatus;
    }

    @Override
    public final String toString() {
        return "OfflineOperationCompleted(operationId=" + operationId
                + ", operationKind=" + OfflineOperationKind.toString_impl(operationKind)
                + ", resultKind=" + StateEventContent.toString_impl(resultKind)
                + ", resultStatus=" + resultStatus + ", found=" + found + ")";
    }
}
