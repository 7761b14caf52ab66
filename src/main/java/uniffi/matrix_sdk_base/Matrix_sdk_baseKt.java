/*
 * Forwards a native call status to the shared status check, with the null error handler. The
 * buffer free routine calls it right after the native free.
 */
package uniffi.matrix_sdk_base;

import org.gallarel.rustcomponents.sdk.Matrix_sdk_ffiKt;
import org.gallarel.rustcomponents.sdk.UniffiNullRustCallStatusErrorHandler;

public abstract class Matrix_sdk_baseKt {
    public static void _access$uniffiCheckCallStatus(UniffiRustCallStatus status) {
        // The status comes from the caller after a native call has filled it.
        Matrix_sdk_ffiKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
    }
}
