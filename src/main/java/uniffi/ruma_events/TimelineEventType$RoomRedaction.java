/*
 * Single shared RoomRedaction variant of TimelineEventType; the private constructor fixes its tag
 * at 33.
 */
package uniffi.ruma_events;

public final class TimelineEventType$RoomRedaction extends TimelineEventType {
    public static final TimelineEventType$RoomRedaction INSTANCE = new TimelineEventType$RoomRedaction();

    private TimelineEventType$RoomRedaction() {
        super(33);
    }
}
