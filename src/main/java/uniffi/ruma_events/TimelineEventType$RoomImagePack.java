/*
 * Single shared RoomImagePack variant of TimelineEventType; the private constructor fixes its tag
 * at 49.
 */
package uniffi.ruma_events;

public final class TimelineEventType$RoomImagePack extends TimelineEventType {
    public static final TimelineEventType$RoomImagePack INSTANCE = new TimelineEventType$RoomImagePack();

    private TimelineEventType$RoomImagePack() {
        super(49);
    }
}
