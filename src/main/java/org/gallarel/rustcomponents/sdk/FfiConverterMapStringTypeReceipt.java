/*
 * Converts a map from String keys to Receipt values to and from a ByteBuffer: a 4-byte entry
 * count, then for each entry a length-prefixed UTF-8 key and the receipt's optional timestamp,
 * written as a presence byte followed, when present, by an 8-byte value. write and read follow the
 * same field order, and allocationSize_I7RO_PI gives an upper bound for what write emits. The
 * Object overloads cast and forward to the typed ones.
 */
package org.gallarel.rustcomponents.sdk;

import com.caverock.androidsvg.SVG$Unit$EnumUnboxingLocalUtility;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Map;

import kotlin.ULong;
import kotlin.collections.builders.MapBuilder;
import kotlin.text.Charsets;

import org.jsoup.Jsoup;
import org.slf4j.event.Level$EnumUnboxingLocalUtility;

public final class FfiConverterMapStringTypeReceipt implements FfiConverterRustBuffer {
    public static final FfiConverterMapStringTypeReceipt INSTANCE = new FfiConverterMapStringTypeReceipt();

    /**
     * Example: key "id" with a timestamp reserves 2*3+4 = 10 plus 9, and the map adds 4 for its
     * count, giving 23 bytes, while write uses 4 + 4 + 2 + 1 + 8 = 19.
     */
    public final long allocationSize_I7RO_PI(Map<String, Receipt> map) {
        ArrayList sizes = new ArrayList<>(map.size());
        for (Map.Entry<String, Receipt> entry : map.entrySet()) {
            String key = entry.getKey();
            Receipt receipt = entry.getValue();
            long keySize = key.length() * 3L + 4L;
            // optional timestamp: 1 flag byte, plus 8 bytes when present
            Level$EnumUnboxingLocalUtility.m(keySize + (receipt.getTimestamp_6VbMDqA() == null ? 1L : 9L), sizes);
        }
        return Jsoup.sumOfULong(sizes) + 4L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return (Map<String, ? extends Receipt>) FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        int size = buffer.getInt();
        MapBuilder builder = new MapBuilder(size);
        for (int index = 0; index < size; index++) {
            byte[] keyBytes = new byte[buffer.getInt()];
            buffer.get(keyBytes);
            Charset charset = Charsets.UTF_8;
            String key = new String(keyBytes, charset);
            ULong timestamp;
            // Any nonzero presence byte counts as present, though write only emits 0 or 1.
            if (buffer.get() == 0) {
                timestamp = null;
            } else {
                long rawTimestamp = buffer.getLong();
                // The raw 64-bit value goes through FfiConverterULong, mirroring lower in write.
                timestamp = FfiConverterULong.lift(rawTimestamp);
            }
            // A repeated key keeps the later receipt.
            builder.put(key, new Receipt(timestamp));
        }
        return builder.build();
    }

    public final void write(Map<String, Receipt> map, ByteBuffer buffer) {
        buffer.putInt(map.size());
        for (Map.Entry<String, Receipt> entry : map.entrySet()) {
            String key = entry.getKey();
            Receipt receipt = entry.getValue();
            ByteBuffer encodedKey = SVG$Unit$EnumUnboxingLocalUtility.m(Charsets.UTF_8.newEncoder(),
                    CodingErrorAction.REPORT, key);
            buffer.putInt(encodedKey.limit());
            buffer.put(encodedKey);
            ULong timestamp = receipt.getTimestamp_6VbMDqA();
            if (timestamp == null) {
                // A missing timestamp is a single 0 byte with no further bytes for this entry.
                buffer.put((byte) 0);
                continue;
            }
            buffer.put((byte) 1);
            buffer.putLong(FfiConverterULong.lower(timestamp));
        }
    }

    /**
     * Object overloads satisfy FfiConverterRustBuffer; a value that is not a Map fails the cast
     * with ClassCastException.
     */
    @Override
    public final long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((Map) value);
    }

    @Override
    public final void write(Object value, ByteBuffer buffer) {
        write((Map) value, buffer);
    }
}
