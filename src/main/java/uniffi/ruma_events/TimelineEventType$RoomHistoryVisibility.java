/*
 * Single shared RoomHistoryVisibility variant of TimelineEventType; because the constructor is
 * private, INSTANCE is its only object, with tag 48.
 */
package uniffi.ruma_events;

public final class TimelineEventType$RoomHistoryVisibility extends TimelineEventType {
    public static final TimelineEventType$RoomHistoryVisibility INSTANCE = new TimelineEventType$RoomHistoryVisibility();

    private TimelineEventType$RoomHistoryVisibility() {
        super(48);
    }
}
