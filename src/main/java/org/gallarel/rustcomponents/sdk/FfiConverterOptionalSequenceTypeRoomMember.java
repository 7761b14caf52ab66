/*
 * Converts an optional list of RoomMember values to and from a ByteBuffer: a presence byte (0 for
 * null), then a 4-byte element count and each member in FfiConverterTypeRoomMember's own encoding.
 * Sizing, reading and writing of each member go to that converter's INSTANCE, so this class only
 * adds the flag and the count.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jsoup.Jsoup;
import org.slf4j.event.Level$EnumUnboxingLocalUtility;

public final class FfiConverterOptionalSequenceTypeRoomMember implements FfiConverterRustBuffer {
    public static final FfiConverterOptionalSequenceTypeRoomMember INSTANCE = new FfiConverterOptionalSequenceTypeRoomMember();

    @Override
    public final long allocationSize_I7RO_PI(Object value) {
        Iterable iterable = (List) value;
        if (iterable == null) {
            // A null list is a single 0 byte.
            return 1L;
        }
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (RoomMember roomMember : (Iterable<RoomMember>) iterable) {
            // Each member's size comes from the member converter; e.g. three members of 40 bytes
            // each give 120 + 5 = 125.
            Level$EnumUnboxingLocalUtility.m(FfiConverterTypeRoomMember.INSTANCE.allocationSize_I7RO_PI(roomMember), sizes);
        }
        // 1 flag byte plus the 4-byte element count
        return Jsoup.sumOfULong(sizes) + 5L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return (List<? extends RoomMember>) FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        if (buffer.get() == 0) {
            return null;
        }
        int size = buffer.getInt();
        // Presized from the wire count; members sit back to back with no length prefix each, so
        // each read must consume exactly one member.
        ArrayList list = new ArrayList<>(size);
        for (int index = 0; index < size; index++) {
            list.add(FfiConverterTypeRoomMember.INSTANCE.read(buffer));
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
        buffer.put((byte) 1);
        // The count precedes the members so read can stop after that many elements.
        buffer.putInt(list.size());
        for (RoomMember roomMember : (List<RoomMember>) list) {
            FfiConverterTypeRoomMember.INSTANCE.write(roomMember, buffer);
        }
    }
}
