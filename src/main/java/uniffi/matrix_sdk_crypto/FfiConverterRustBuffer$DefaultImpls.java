/*
 * Writes a value into a natively allocated buffer for the crypto library. It sizes the value
 * through the converter, allocates that capacity and checks the call status, then writes
 * big-endian through a ByteBuffer over the native memory. It sets the buffer's length from the
 * final write position. A failure during writing frees the buffer and rethrows, so the caller
 * never receives a partly written buffer.
 */
package uniffi.matrix_sdk_crypto;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;


import okio.Path$$ExternalSyntheticBUOutline0;

public abstract class FfiConverterRustBuffer$DefaultImpls {
    public static <KotlinType> RustBuffer.ByValue lowerIntoRustBuffer(FfiConverterRustBuffer<KotlinType> ffiConverterRustBuffer, KotlinType kotlinType) {
        RustBuffer$Companion companion = RustBuffer.Companion;
        long allocationSize = ffiConverterRustBuffer.allocationSize_I7RO_PI(kotlinType);
        companion.getClass();
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue rustBuffer = UniffiLib.INSTANCE.ffi_matrix_sdk_crypto_rustbuffer_alloc(allocationSize, status);
        Matrix_sdk_cryptoKt._access$uniffiCheckCallStatus(status);
        Pointer pointer = rustBuffer.data;
        if (pointer != null) {
            try {
                ByteBuffer byteBuffer = pointer.getByteBuffer(0L, rustBuffer.capacity);
                byteBuffer.order(ByteOrder.BIG_ENDIAN);
                ffiConverterRustBuffer.write(kotlinType, byteBuffer);
                // The position after writing can be below the allocated capacity, so this field,
                // not capacity, tells the reader how many bytes are valid.
                rustBuffer.writeField("len", Long.valueOf(byteBuffer.position()));
                return rustBuffer;
            } catch (Throwable e) {
                RustBuffer.Companion.getClass();
                RustBuffer$Companion.free$sdk_android_release(rustBuffer);
                throw e;
            }
        }
        // Only a missing data pointer leads here; the requested size is handed to the helper as an
        // unsigned string.
        Path$$ExternalSyntheticBUOutline0.m((Object) Long.toUnsignedString(allocationSize));
        return null;
    }
}
