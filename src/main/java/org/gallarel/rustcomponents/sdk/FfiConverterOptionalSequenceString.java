/*
 * Converts an optional list of strings to and from a ByteBuffer: a presence byte (0 for null),
 * then, for a list, a 4-byte element count and each string as a 4-byte byte length followed by its
 * UTF-8 bytes. allocationSize_I7RO_PI estimates the bytes write needs, and read consumes the same
 * layout.
 */
package org.gallarel.rustcomponents.sdk;

import com.caverock.androidsvg.SVG$Unit$EnumUnboxingLocalUtility;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

import org.jsoup.Jsoup;
import org.slf4j.event.Level$EnumUnboxingLocalUtility;

public final class FfiConverterOptionalSequenceString implements FfiConverterRustBuffer {
    public static final FfiConverterOptionalSequenceString INSTANCE = new FfiConverterOptionalSequenceString();

    @Override
    public final long allocationSize_I7RO_PI(Object value) {
        Iterable iterable = (List) value;
        // A null list costs just the presence byte.
        if (iterable == null) {
            return 1L;
        }
        // Presized from the list size; collectionSizeOrDefault falls back to 10 for iterables that
        // are not Collections.
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String str : (Iterable<String>) iterable) {
            // Each string reserves a 4-byte length prefix plus 3 bytes per UTF-16 char; e.g. ["a",
            // "bc"] gives 7 + 10 + 5 = 22 bytes.
            Level$EnumUnboxingLocalUtility.m(str.length() * 3L + 4L, sizes);
        }
        // 1 flag byte plus the 4-byte element count
        return Jsoup.sumOfULong(sizes) + 5L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return (List<? extends String>) FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        // Any nonzero presence byte means a list follows.
        if (buffer.get() == 0) {
            return null;
        }
        int size = buffer.getInt();
        ArrayList list = new ArrayList<>(size);
        for (int index = 0; index < size; index++) {
            byte[] bytes = new byte[buffer.getInt()];
            buffer.get(bytes);
            // Malformed UTF-8 is replaced rather than rejected by this String constructor.
            list.add(new String(bytes, Charsets.UTF_8));
        }
        return list;
    }

    @Override
    public final void write(Object value, ByteBuffer buffer) {
        List list = (List) value;
        if (list == null) {
            buffer.put((byte) 0);
            return;
        }
        // Presence byte 1, then the count, so read knows how many strings follow.
        buffer.put((byte) 1);
        buffer.putInt(list.size());
        for (String str : (List<String>) list) {
            ByteBuffer encoded = SVG$Unit$EnumUnboxingLocalUtility.m(Charsets.UTF_8.newEncoder(),
                    CodingErrorAction.REPORT, str);
            Level$EnumUnboxingLocalUtility.m(encoded, buffer, encoded);
        }
    }
}
