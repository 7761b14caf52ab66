/*
 * Serializes one value into memory allocated by the native library. The converter first reports an
 * upper-bound size, a buffer of that capacity is allocated and its call status checked, then the
 * value is written big-endian into a ByteBuffer view of that native memory. The number of bytes
 * actually written becomes the buffer's length. If writing throws, the native buffer is freed
 * before the exception propagates, so no allocation is leaked.
 */
package uniffi.matrix_sdk_base;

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
        RustBuffer.ByValue rustBuffer = UniffiLib.INSTANCE.ffi_matrix_sdk_base_rustbuffer_alloc(allocationSize, status);
        Matrix_sdk_baseKt._access$uniffiCheckCallStatus(status);
        Pointer pointer = rustBuffer.data;
        if (pointer != null) {
            try {
                ByteBuffer byteBuffer = pointer.getByteBuffer(0L, rustBuffer.capacity);
                byteBuffer.order(ByteOrder.BIG_ENDIAN);
                ffiConverterRustBuffer.write(kotlinType, byteBuffer);
                // The length is the write position, not the capacity, because allocationSize is
                // only an upper bound and write may use fewer bytes.
                rustBuffer.writeField("len", Long.valueOf(byteBuffer.position()));
                return rustBuffer;
            } catch (Throwable e) {
                RustBuffer.Companion.getClass();
                RustBuffer$Companion.free$sdk_android_release(rustBuffer);
                throw e;
            }
        }
        // Reached only when the allocation came back with no data pointer; the requested size goes
        // to the shared helper as an unsigned decimal string.
        Path$$ExternalSyntheticBUOutline0.m((Object) Long.toUnsignedString(allocationSize));
        return null;
    }
}
