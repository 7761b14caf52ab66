/*
 * Converts a map from FfiTimelineEventType keys to Long values to and from a ByteBuffer. Each key
 * is a 4-byte variant tag (1 for MessageLike, 2 for State) followed by the wrapped event type,
 * encoded by that variant's ruma_events converter, and each value is an 8-byte long. write emits a
 * 4-byte entry count first, read consumes the same sequence, and allocationSize_I7RO_PI mirrors it
 * as a byte count. The typed methods hold the logic, and the Object overloads only cast and
 * forward.
 */
package org.gallarel.rustcomponents.sdk;

import coil3.decode.DecodeUtils$$ExternalSyntheticBUOutline0;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.builders.MapBuilder;
import kotlin.random.Random$$ExternalSyntheticBUOutline0;

import org.jsoup.Jsoup;
import org.slf4j.event.Level$EnumUnboxingLocalUtility;

import uniffi.ruma_events.FfiConverterTypeMessageLikeEventType;
import uniffi.ruma_events.FfiConverterTypeStateEventType;

public final class FfiConverterMapTypeFfiTimelineEventTypeLong implements FfiConverterRustBuffer {
    public static final FfiConverterMapTypeFfiTimelineEventTypeLong INSTANCE = new FfiConverterMapTypeFfiTimelineEventTypeLong();

    /**
     * Each entry costs the wrapped event type's own size from its converter, plus 4 for the tag
     * and 8 for the value, and the map adds 4 for its count; if the state type converter reported
     * 20 bytes, a one-entry map would need 20 + 12 + 4 = 36.
     */
    public final long allocationSize_I7RO_PI(Map<FfiTimelineEventType, Long> map) {
        ArrayList sizes = new ArrayList<>(map.size());
        for (Map.Entry<FfiTimelineEventType, Long> entry : map.entrySet()) {
            FfiTimelineEventType key = entry.getKey();
            ((Number) entry.getValue()).longValue();
            long keySize;
            if (key instanceof FfiTimelineEventType$MessageLike) {
                // These must be the same converters that write and read use, or the estimate
                // drifts from the real layout.
                keySize = FfiConverterTypeMessageLikeEventType.allocationSize_I7RO_PI_2(((FfiTimelineEventType$MessageLike) key)
                        .getValue());
            } else {
                if (!(key instanceof FfiTimelineEventType$State)) {
                    DecodeUtils$$ExternalSyntheticBUOutline0.m$1();
                    return 0L;
                }
                keySize = FfiConverterTypeStateEventType.allocationSize_I7RO_PI_2(((FfiTimelineEventType$State) key)
                        .getValue());
            }
            // 4-byte variant tag plus the 8-byte long value
            Level$EnumUnboxingLocalUtility.m(keySize + 4L + 8L, sizes);
        }
        return Jsoup.sumOfULong(sizes) + 4L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return (Map<FfiTimelineEventType, ? extends Long>) FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this,
                value);
    }

    @Override
    public final Map<FfiTimelineEventType, Long> read(ByteBuffer buffer) {
        int size = buffer.getInt();
        MapBuilder builder = new MapBuilder(size);
        for (int index = 0; index < size; index++) {
            // Tag numbering must match write: 1 wraps a MessageLikeEventType, 2 a StateEventType.
            int keyTag = buffer.getInt();
            FfiTimelineEventType key;
            if (keyTag != 1) {
                if (keyTag != 2) {
                    Random$$ExternalSyntheticBUOutline0.m$1("invalid enum value, something is very wrong!!");
                    return null;
                }
                // The nested converter reads exactly its own bytes, so the following getLong lands
                // on this entry's value.
                key = new FfiTimelineEventType$State(FfiConverterTypeStateEventType.read(buffer));
            } else {
                key = new FfiTimelineEventType$MessageLike(FfiConverterTypeMessageLikeEventType.read(buffer));
            }
            // Autoboxed into Long; a repeated key keeps the later value.
            builder.put(key, buffer.getLong());
        }
        return builder.build();
    }

    public final void write(Map<FfiTimelineEventType, Long> map, ByteBuffer buffer) {
        buffer.putInt(map.size());
        for (Map.Entry<FfiTimelineEventType, Long> entry : map.entrySet()) {
            FfiTimelineEventType key = entry.getKey();
            // Unboxing throws NullPointerException for a null map value, before any bytes of this
            // entry are written.
            long longValue = ((Number) entry.getValue()).longValue();
            if (key instanceof FfiTimelineEventType$MessageLike) {
                buffer.putInt(1);
                FfiConverterTypeMessageLikeEventType.write(((FfiTimelineEventType$MessageLike) key).getValue(), buffer);
            } else {
                if (!(key instanceof FfiTimelineEventType$State)) {
                    DecodeUtils$$ExternalSyntheticBUOutline0.m$1();
                    return;
                }
                buffer.putInt(2);
                FfiConverterTypeStateEventType.write(((FfiTimelineEventType$State) key).getValue(), buffer);
            }
            // The value follows the key bytes, matching the order read expects.
            buffer.putLong(longValue);
        }
    }

    @Override
    public final void write(Object value, ByteBuffer buffer) {
        write((Map) value, buffer);
    }

    @Override
    public final long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((Map) value);
    }
}
