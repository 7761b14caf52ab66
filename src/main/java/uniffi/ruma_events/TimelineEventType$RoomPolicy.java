/*
 * Single shared RoomPolicy variant of TimelineEventType; the private constructor fixes its tag at
 * 55.
 */
package uniffi.ruma_events;

public final class TimelineEventType$RoomPolicy extends TimelineEventType {
    public static final TimelineEventType$RoomPolicy INSTANCE = new TimelineEventType$RoomPolicy();

    private TimelineEventType$RoomPolicy() {
        super(55);
    }
}
