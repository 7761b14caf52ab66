/*
 * Sizes and writes a list of timeline event conditions for the native side. Each element is a
 * 4-byte variant tag from 1 to 5. Tag 1 adds an event-type payload, tag 2 adds a 1-based
 * membership-filter ordinal, and tags 3 to 5 have no payload. allocationSize counts every element
 * plus 4 extra bytes, and write must not exceed that total. Both methods test the variants in the
 * same order, so a new variant needs a branch and a matching tag in each.
 */
package uniffi.matrix_sdk_ui;

import coil3.decode.DecodeUtils$$ExternalSyntheticBUOutline0;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jsoup.Jsoup;
import org.slf4j.event.Level$EnumUnboxingLocalUtility;

import uniffi.ruma_events.FfiConverterTypeTimelineEventType;

public abstract class FfiConverterSequenceTypeTimelineEventCondition implements FfiConverterRustBuffer<List<? extends TimelineEventCondition>> {
    public static long allocationSize_I7RO_PI(List list) {
        list.getClass();
        // The list of sizes starts with the input's size when it is a collection, else 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            // Reset to 4 on every pass, the size of a tag-only element, which is kept as-is for
            // the ProfileChange and custom-event variants.
            long j = 4;
            if (!hasNext) {
                // The 4 extra bytes sit beside the element sizes; for example, [MembershipChange,
                // ProfileChange] gives 8 + 4 + 4 = 16.
                return Jsoup.sumOfULong(arrayList) + 4;
            }
            Object next = it.next();
            TimelineEventCondition timelineEventCondition = (TimelineEventCondition) next;
            timelineEventCondition.getClass();
            if (timelineEventCondition instanceof TimelineEventCondition$EventType) {
                // Tag plus whatever the event-type converter needs for its payload.
                j = FfiConverterTypeTimelineEventType.allocationSize_I7RO_PI_2(((TimelineEventCondition$EventType) timelineEventCondition).getV1()) + 4;
            } else if (timelineEventCondition instanceof TimelineEventCondition$MembershipChange) {
                ((TimelineEventCondition$MembershipChange) timelineEventCondition).getV1().getClass();
                // Tag plus the 4-byte filter ordinal.
                j = 8;
            } else if (!(timelineEventCondition instanceof TimelineEventCondition$ProfileChange) && !(timelineEventCondition instanceof TimelineEventCondition$AnyCustomMessageLikeEvent) && !(timelineEventCondition instanceof TimelineEventCondition$AnyCustomStateEvent)) {
                // Any other subclass goes to the helper; the zero return follows only if that call
                // returns.
                DecodeUtils$$ExternalSyntheticBUOutline0.m$1();
                return 0;
            }
            Level$EnumUnboxingLocalUtility.m(j, arrayList);
        }
    }

    public static void write(List list, ByteBuffer byteBuffer) {
        // The iterator comes from a helper that receives both the list and the buffer, before any
        // element is written.
        Iterator it = Level$EnumUnboxingLocalUtility.m(list, byteBuffer);
        while (it.hasNext()) {
            TimelineEventCondition timelineEventCondition = (TimelineEventCondition) it.next();
            timelineEventCondition.getClass();
            if (timelineEventCondition instanceof TimelineEventCondition$EventType) {
                byteBuffer.putInt(1);
                FfiConverterTypeTimelineEventType.write(((TimelineEventCondition$EventType) timelineEventCondition).getV1(), byteBuffer);
            } else if (timelineEventCondition instanceof TimelineEventCondition$MembershipChange) {
                byteBuffer.putInt(2);
                MembershipChangeFilter v1 = ((TimelineEventCondition$MembershipChange) timelineEventCondition).getV1();
                v1.getClass();
                // The filter is written as ordinal plus one, so its first constant is 1.
                byteBuffer.putInt(v1.ordinal() + 1);
            } else if (timelineEventCondition instanceof TimelineEventCondition$ProfileChange) {
                byteBuffer.putInt(3);
            } else if (timelineEventCondition instanceof TimelineEventCondition$AnyCustomMessageLikeEvent) {
                byteBuffer.putInt(4);
            } else if (timelineEventCondition instanceof TimelineEventCondition$AnyCustomStateEvent) {
                byteBuffer.putInt(5);
            } else {
                // An unmatched subclass hands off to the helper and stops writing the remaining
                // elements.
                DecodeUtils$$ExternalSyntheticBUOutline0.m$1();
                return;
            }
        }
    }
}
