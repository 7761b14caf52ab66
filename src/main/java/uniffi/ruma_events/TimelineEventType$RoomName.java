/*
 * Single shared RoomName variant of TimelineEventType; the private constructor fixes its tag at
 * 53.
 */
package uniffi.ruma_events;

public final class TimelineEventType$RoomName extends TimelineEventType {
    public static final TimelineEventType$RoomName INSTANCE = new TimelineEventType$RoomName();

    private TimelineEventType$RoomName() {
        super(53);
    }
}
