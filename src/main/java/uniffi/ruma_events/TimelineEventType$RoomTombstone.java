/*
 * Single shared RoomTombstone variant of TimelineEventType; the private constructor fixes its tag
 * at 60.
 */
package uniffi.ruma_events;

public final class TimelineEventType$RoomTombstone extends TimelineEventType {
    public static final TimelineEventType$RoomTombstone INSTANCE = new TimelineEventType$RoomTombstone();

    private TimelineEventType$RoomTombstone() {
        super(60);
    }
}
