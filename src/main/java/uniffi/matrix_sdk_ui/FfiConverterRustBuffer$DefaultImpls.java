/*
 * Lifts a value out of a ui-component buffer with the given converter's read. The native buffer is
 * freed whether the read returns or throws.
 */
package uniffi.matrix_sdk_ui;

import org.gallarel.rustcomponents.sdk.Matrix_sdk_ffiKt;
import org.gallarel.rustcomponents.sdk.UniffiNullRustCallStatusErrorHandler;
import org.gallarel.rustcomponents.sdk.UniffiRustCallStatus;

public abstract class FfiConverterRustBuffer$DefaultImpls {
    /**
     * Reads one value from the whole buffer, then frees it.
     */
    public static <KotlinType> KotlinType liftFromRustBuffer(FfiConverterRustBuffer<KotlinType> converter, RustBuffer.ByValue value) {
        try {
            // The converter's read is handed over as a function, and readWhole applies it to the
            // buffer's bytes.
            return Matrix_sdk_ffiKt.readWhole(value.asByteBuffer(), converter::read);
        } finally {
            // The finally block frees the buffer even when reading fails. If the status check here
            // throws, that exception replaces any exception from the read.
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.ffi_matrix_sdk_ui_rustbuffer_free(value, status);
            Matrix_sdk_ffiKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        }
    }
}
