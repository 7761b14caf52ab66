/*
 * Single shared RoomMember variant of TimelineEventType; the private constructor fixes its tag at
 * 52.
 */
package uniffi.ruma_events;

public final class TimelineEventType$RoomMember extends TimelineEventType {
    public static final TimelineEventType$RoomMember INSTANCE = new TimelineEventType$RoomMember();

    private TimelineEventType$RoomMember() {
        super(52);
    }
}
