/*
 * Converts Java strings to and from UTF-8 in RustBuffers: lower and lift handle a whole buffer as
 * one string, while read, readList and write handle length-prefixed strings that other converters
 * embed in larger buffers.
 */
package uniffi.wysiwyg_composer;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Strings: bare UTF-8 bytes as a top-level argument or result; i32 length + UTF-8 bytes inside a record. */
public final class FfiConverterString {
    private FfiConverterString() {
    }

    public static RustBuffer.ByValue lower(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // No length prefix here: the buffer's own length marks where the string ends.
        return FfiConverterRustBuffer.lower(bytes.length, buffer -> buffer.put(bytes));
    }

    public static String lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.lift(value, buffer -> {
            // Takes every remaining byte, so nothing is left over for the junk check in
            // FfiConverterRustBuffer.lift.
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        });
    }

    static String read(ByteBuffer buffer) {
        // The i32 prefix counts UTF-8 bytes, not characters; a negative value throws
        // NegativeArraySizeException.
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    static List<String> readList(ByteBuffer buffer) {
        // A negative count makes the ArrayList constructor throw IllegalArgumentException.
        int count = buffer.getInt();
        List<String> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(read(buffer));
        }
        return list;
    }

    static long allocationSize(String value) {
        // An upper bound: each UTF-16 unit takes at most 3 UTF-8 bytes, so "é" reserves 4 + 3 = 7
        // and writes 4 + 2 = 6.
        return 4L + 3L * value.length();
    }

    static void write(String value, ByteBuffer buffer) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        buffer.putInt(bytes.length);
        buffer.put(bytes);
    }
}
