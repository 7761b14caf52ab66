package uniffi.matrix_sdk_ui;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.gallarel.rustcomponents.sdk.Matrix_sdk_ffiKt;
import org.gallarel.rustcomponents.sdk.UniffiNullRustCallStatusErrorHandler;
import org.gallarel.rustcomponents.sdk.UniffiRustCallStatus;

public abstract class FfiConverterRustBuffer$DefaultImpls {
    /**
     * Reads one value from the whole buffer, then frees it. Bytes left over mean the layouts disagree.
     */
    public static <KotlinType> KotlinType liftFromRustBuffer(FfiConverterRustBuffer<KotlinType> converter, RustBuffer.ByValue value) {
        try {
            ByteBuffer byteBuffer = value.asByteBuffer();
            byteBuffer.order(ByteOrder.BIG_ENDIAN);
            KotlinType item = converter.read(byteBuffer);
            if (byteBuffer.hasRemaining()) {
                throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
            }
            return item;
        } finally {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.ffi_matrix_sdk_ui_rustbuffer_free(value, status);
            Matrix_sdk_ffiKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        }
    }
}
