/*
 * Single shared RoomMessage variant of TimelineEventType; the private constructor fixes its tag at
 * 32.
 */
package uniffi.ruma_events;

public final class TimelineEventType$RoomMessage extends TimelineEventType {
    public static final TimelineEventType$RoomMessage INSTANCE = new TimelineEventType$RoomMessage();

    private TimelineEventType$RoomMessage() {
        super(32);
    }
}
