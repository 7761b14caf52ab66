/*
 * Single shared RoomPinnedEvents variant of TimelineEventType; the private constructor fixes its
 * tag at 54.
 */
package uniffi.ruma_events;

public final class TimelineEventType$RoomPinnedEvents extends TimelineEventType {
    public static final TimelineEventType$RoomPinnedEvents INSTANCE = new TimelineEventType$RoomPinnedEvents();

    private TimelineEventType$RoomPinnedEvents() {
        super(54);
    }
}
