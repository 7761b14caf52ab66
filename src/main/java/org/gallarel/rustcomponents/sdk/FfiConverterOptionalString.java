/*
 * Converts a nullable String to and from a ByteBuffer as a presence byte (0 for null, 1 otherwise)
 * followed, for a non-null value, by a 4-byte length and the UTF-8 bytes. Besides the instance
 * methods, it offers static lift, lower and lowerIntoRustBuffer entry points that go through the
 * shared FfiConverterRustBuffer default helpers with INSTANCE.
 */
package org.gallarel.rustcomponents.sdk;

import com.caverock.androidsvg.SVG$Unit$EnumUnboxingLocalUtility;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

import org.slf4j.event.Level$EnumUnboxingLocalUtility;

public final class FfiConverterOptionalString implements FfiConverterRustBuffer {
    public static final FfiConverterOptionalString INSTANCE = new FfiConverterOptionalString();

    public final long allocationSize_I7RO_PI(String str) {
        if (str == null) {
            // Null costs only the presence byte.
            return 1L;
        }
        return Level$EnumUnboxingLocalUtility.m(str.length(), 3L, 4L, 1L);
    }

    /**
     * Static entry point; yields null when the buffer encodes an absent string.
     */
    public static String lift(RustBuffer.ByValue value) {
        return (String) INSTANCE.liftFromRustBuffer(value);
    }

    public static RustBuffer.ByValue lower(String value) {
        return lowerIntoRustBuffer(value);
    }

    public static RustBuffer.ByValue lowerIntoRustBuffer(String value) {
        return FfiConverterRustBuffer$DefaultImpls.lowerIntoRustBuffer(INSTANCE, value);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return (String) FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public final String read(ByteBuffer buffer) {
        // Any nonzero presence byte is treated as present.
        if (buffer.get() == 0) {
            return null;
        }
        // The length counts UTF-8 bytes, not characters.
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return new String(bytes, Charsets.UTF_8);
    }

    public final void write(String str, ByteBuffer buffer) {
        if (str == null) {
            buffer.put((byte) 0);
            return;
        }
        // The presence byte precedes the length-prefixed bytes, matching read.
        buffer.put((byte) 1);
        ByteBuffer encoded = SVG$Unit$EnumUnboxingLocalUtility.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT,
                str);
        Level$EnumUnboxingLocalUtility.m(encoded, buffer, encoded);
    }

    @Override
    public final long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((String) value);
    }

    @Override
    public final void write(Object value, ByteBuffer buffer) {
        write((String) value, buffer);
    }
}
