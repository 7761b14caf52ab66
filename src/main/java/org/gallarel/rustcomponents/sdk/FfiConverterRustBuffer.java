package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

/**
 * A converter of values that travel serialized (big-endian) in a RustBuffer.
 */
public interface FfiConverterRustBuffer<KotlinType> {
    long allocationSize_I7RO_PI(KotlinType value);

    KotlinType liftFromRustBuffer(RustBuffer.ByValue value);

    KotlinType read(ByteBuffer buffer);

    void write(KotlinType value, ByteBuffer buffer);
}
