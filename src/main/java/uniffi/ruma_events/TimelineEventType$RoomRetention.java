/*
 * Single shared RoomRetention variant of TimelineEventType; the private constructor fixes its tag
 * at 57.
 */
package uniffi.ruma_events;

public final class TimelineEventType$RoomRetention extends TimelineEventType {
    public static final TimelineEventType$RoomRetention INSTANCE = new TimelineEventType$RoomRetention();

    private TimelineEventType$RoomRetention() {
        super(57);
    }
}
