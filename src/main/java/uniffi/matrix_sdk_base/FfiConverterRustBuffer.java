package uniffi.matrix_sdk_base;

import java.nio.ByteBuffer;

/**
 * A converter of values that travel serialized (big-endian) in a RustBuffer.
 */
public interface FfiConverterRustBuffer<KotlinType> {
    long allocationSize_I7RO_PI(KotlinType value);

    void write(KotlinType value, ByteBuffer buffer);
}
