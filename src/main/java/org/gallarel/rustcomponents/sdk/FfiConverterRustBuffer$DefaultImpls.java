/*
 * Shared bodies of the two RustBuffer entry points, with the converter passed first. Lifting reads
 * exactly one value and frees the buffer even if reading throws. Lowering allocates the
 * converter's estimated size, writes big-endian, then stores the number of bytes written in len.
 * On any failure it frees the buffer before rethrowing.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class FfiConverterRustBuffer$DefaultImpls {
    /**
     * Reads one value from the whole buffer, then frees it.
     */
    public static <KotlinType> KotlinType liftFromRustBuffer(FfiConverterRustBuffer<KotlinType> converter, RustBuffer.ByValue value) {
        try {
            return Matrix_sdk_ffiKt.readWhole(value.asByteBuffer(), converter::read);
        } finally {
            RustBuffer.Companion.free(value);
        }
    }

    /**
     * Allocates the size the converter estimates, writes the value and sets len to the bytes written.
     */
    public static <KotlinType> RustBuffer.ByValue lowerIntoRustBuffer(FfiConverterRustBuffer<KotlinType> converter, KotlinType value) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // The estimate must cover the real size. Writing past capacity throws
        // BufferOverflowException, and the buffer is then freed.
        RustBuffer.ByValue rustBuffer = UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rustbuffer_alloc(converter.allocationSize_I7RO_PI(value), status);
        Matrix_sdk_ffiKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        try {
            ByteBuffer byteBuffer = rustBuffer.data.getByteBuffer(0L, rustBuffer.capacity);
            byteBuffer.order(ByteOrder.BIG_ENDIAN);
            converter.write(value, byteBuffer);
            rustBuffer.writeField("len", Long.valueOf(byteBuffer.position()));
            return rustBuffer;
        } catch (Throwable e) {
            RustBuffer.Companion.free(rustBuffer);
            throw e;
        }
    }
}
