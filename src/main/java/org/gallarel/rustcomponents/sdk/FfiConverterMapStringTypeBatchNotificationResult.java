/*
 * Converts a map from String keys to BatchNotificationResult values to and from a ByteBuffer.
 * write emits a 4-byte entry count, then for each entry a length-prefixed UTF-8 key, a 4-byte
 * result tag (1 for Ok, 2 for Error) and that variant's payload. read walks the same layout in the
 * same order to rebuild the map. allocationSize_I7RO_PI gives an upper-bound byte count for what
 * write emits, so its per-variant arithmetic must change whenever the layout in write and read
 * changes. The shared INSTANCE holds no state.
 */
package org.gallarel.rustcomponents.sdk;

import coil3.decode.DecodeUtils$$ExternalSyntheticBUOutline0;

import com.caverock.androidsvg.SVG$Unit$EnumUnboxingLocalUtility;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.collections.builders.MapBuilder;
import kotlin.random.Random$$ExternalSyntheticBUOutline0;
import kotlin.text.Charsets;

import org.jsoup.Jsoup;
import org.slf4j.event.Level$EnumUnboxingLocalUtility;

public final class FfiConverterMapStringTypeBatchNotificationResult implements FfiConverterRustBuffer {
    public static final FfiConverterMapStringTypeBatchNotificationResult INSTANCE = new FfiConverterMapStringTypeBatchNotificationResult();

    /**
     * Worst-case size per entry, plus the entry count. Example: key "ab" mapped to
     * Ok(EventRedacted) costs 2*3+4 = 10 for the key and 4+4 = 8 for the result and status tags,
     * so a one-entry map reserves 10 + 8 + 4 = 22 bytes, while write actually uses 4 + 4 + 2 + 4 +
     * 4 = 18.
     */
    @Override
    public final long allocationSize_I7RO_PI(Object value) {
        Map map = (Map) value;
        ArrayList sizes = new ArrayList<>(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            BatchNotificationResult result = (BatchNotificationResult) entry.getValue();
            // 4-byte length prefix plus at most 3 bytes per UTF-16 char
            long keySize = key.length() * 3L + 4L;
            long resultSize = 0L;
            if (result instanceof BatchNotificationResult$Ok) {
                MessageType status = ((BatchNotificationResult$Ok) result).getStatus();
                long statusSize;
                if (status instanceof NotificationStatus$Event) {
                    // An Event status adds the NotificationItem's own size and its 4-byte status
                    // tag, and the further 4 on the next line is the outer Ok tag.
                    statusSize = FfiConverterTypeNotificationItem.allocationSize_I7RO_PI_2(((NotificationStatus$Event) status)
                            .getItem()) + 4L;
                    resultSize = statusSize + 4L;
                } else if (!(status instanceof NotificationStatus$EventNotFound)
                        && !(status instanceof NotificationStatus$EventFilteredOut)
                        && !(status instanceof NotificationStatus$EventRedacted)) {
                    DecodeUtils$$ExternalSyntheticBUOutline0.m$1();
                } else {
                    // The three payload-free statuses carry only their 4-byte status tag, plus the
                    // outer Ok tag.
                    statusSize = 4L;
                    resultSize = statusSize + 4L;
                }
            } else if (result instanceof BatchNotificationResult$Error) {
                // Error reserves 4 bytes for its result tag, 4 for the message length and up to 3
                // bytes per UTF-16 char; e.g. "timeout" (7 chars) gives 7*3+8 = 29.
                resultSize = ((BatchNotificationResult$Error) result).getMessage().length() * 3L + 8L;
            } else {
                DecodeUtils$$ExternalSyntheticBUOutline0.m$1();
            }
            Level$EnumUnboxingLocalUtility.m(resultSize + keySize, sizes);
        }
        // The added 4 covers the entry count that write puts first.
        return Jsoup.sumOfULong(sizes) + 4L;
    }

    /**
     * Casts the value from the shared default lift helper to the map type; the generic cast is
     * unchecked, so key and value types are not verified here.
     */
    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return (Map<String, ? extends BatchNotificationResult>) FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this,
                value);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        // If the buffer holds fewer bytes than the layout needs, the ByteBuffer getters throw
        // BufferUnderflowException.
        int size = buffer.getInt();
        // Sized from the wire count; the builder becomes the returned map only after every entry
        // has been read.
        MapBuilder builder = new MapBuilder(size);
        for (int index = 0; index < size; index++) {
            // Keys are a 4-byte byte length followed by that many UTF-8 bytes, not a char count,
            // matching encodedKey.limit() in write.
            byte[] keyBytes = new byte[buffer.getInt()];
            buffer.get(keyBytes);
            Charset charset = Charsets.UTF_8;
            // This String constructor substitutes the replacement character for malformed UTF-8
            // instead of throwing.
            String key = new String(keyBytes, charset);
            int resultTag = buffer.getInt();
            BatchNotificationResult result = null;
            // Labeled so the unknown-status branch can skip constructing an Ok result.
            readResult: {
                if (resultTag != 1) {
                    if (resultTag == 2) {
                        byte[] messageBytes = new byte[buffer.getInt()];
                        buffer.get(messageBytes);
                        Charset messageCharset = Charsets.UTF_8;
                        String message = new String(messageBytes, messageCharset);
                        result = new BatchNotificationResult$Error(message);
                    } else {
                        Random$$ExternalSyntheticBUOutline0.m$1("invalid enum value, something is very wrong!!");
                    }
                } else {
                    // Status tags: 1 Event followed by a NotificationItem, 2 EventNotFound, 3
                    // EventFilteredOut, 4 EventRedacted; write uses the same numbers.
                    int statusTag = buffer.getInt();
                    MessageType status;
                    if (statusTag != 1) {
                        if (statusTag != 2) {
                            if (statusTag != 3) {
                                if (statusTag != 4) {
                                    Random$$ExternalSyntheticBUOutline0.m$1("invalid enum value, something is very wrong!!");
                                    break readResult;
                                }
                                // Payload-free statuses reuse their shared INSTANCE rather than
                                // allocating.
                                status = NotificationStatus$EventRedacted.INSTANCE;
                            } else {
                                status = NotificationStatus$EventFilteredOut.INSTANCE;
                            }
                        } else {
                            status = NotificationStatus$EventNotFound.INSTANCE;
                        }
                    } else {
                        // The NotificationItem converter consumes its own bytes, leaving the
                        // buffer at the next entry's key.
                        NotificationItem item = FfiConverterTypeNotificationItem.read_2(buffer);
                        status = new NotificationStatus$Event(item);
                    }
                    result = new BatchNotificationResult$Ok(status);
                }
            }
            // A key repeated in the data overwrites the earlier entry, so the map can hold fewer
            // entries than the count.
            builder.put(key, result);
        }
        return builder.build();
    }

    @Override
    public final void write(Object value, ByteBuffer buffer) {
        Map map = (Map) value;
        // Exactly this many entries follow, which read relies on to know where the map ends.
        buffer.putInt(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            BatchNotificationResult result = (BatchNotificationResult) entry.getValue();
            ByteBuffer encodedKey = SVG$Unit$EnumUnboxingLocalUtility.m(Charsets.UTF_8.newEncoder(),
                    CodingErrorAction.REPORT, key);
            // The prefix is the encoded byte count, which differs from key.length() for non-ASCII
            // keys; e.g. "é" is 1 char but 2 bytes.
            buffer.putInt(encodedKey.limit());
            buffer.put(encodedKey);
            if (result instanceof BatchNotificationResult$Ok) {
                // Outer tag 1 marks Ok; each status branch then writes its own tag and ends the
                // entry with continue.
                buffer.putInt(1);
                MessageType status = ((BatchNotificationResult$Ok) result).getStatus();
                if (status instanceof NotificationStatus$Event) {
                    buffer.putInt(1);
                    // The item follows its status tag directly with no length prefix, so read must
                    // decode it with the matching converter.
                    FfiConverterTypeNotificationItem.write(((NotificationStatus$Event) status).getItem(), buffer);
                    continue;
                }
                if (status instanceof NotificationStatus$EventNotFound) {
                    buffer.putInt(2);
                    continue;
                }
                if (status instanceof NotificationStatus$EventFilteredOut) {
                    buffer.putInt(3);
                    continue;
                }
                if (status instanceof NotificationStatus$EventRedacted) {
                    buffer.putInt(4);
                    continue;
                }
                DecodeUtils$$ExternalSyntheticBUOutline0.m$1();
                continue;
            }
            if (result instanceof BatchNotificationResult$Error) {
                // Outer tag 2 marks Error; read expects the message as a 4-byte length followed by
                // its UTF-8 bytes.
                buffer.putInt(2);
                String message = ((BatchNotificationResult$Error) result).getMessage();
                ByteBuffer encodedMessage = SVG$Unit$EnumUnboxingLocalUtility.m(Charsets.UTF_8.newEncoder(),
                        CodingErrorAction.REPORT, message);
                Level$EnumUnboxingLocalUtility.m(encodedMessage, buffer, encodedMessage);
                continue;
            }
            DecodeUtils$$ExternalSyntheticBUOutline0.m$1();
        }
    }
}
