package uniffi.matrix_sdk_ui;

import java.nio.ByteBuffer;

/**
 * A converter of values that travel serialized (big-endian) in a RustBuffer.
 */
public interface FfiConverterRustBuffer<KotlinType> {
    KotlinType liftFromRustBuffer(RustBuffer.ByValue value);

    KotlinType read(ByteBuffer buffer);
}
