/*
 * Single shared RoomCreate variant of TimelineEventType; the private constructor fixes its tag at
 * 45.
 */
package uniffi.ruma_events;

public final class TimelineEventType$RoomCreate extends TimelineEventType {
    public static final TimelineEventType$RoomCreate INSTANCE = new TimelineEventType$RoomCreate();

    private TimelineEventType$RoomCreate() {
        super(45);
    }
}
