/*
 * Single shared RoomJoinRules variant of TimelineEventType; the private constructor fixes its tag
 * at 50.
 */
package uniffi.ruma_events;

public final class TimelineEventType$RoomJoinRules extends TimelineEventType {
    public static final TimelineEventType$RoomJoinRules INSTANCE = new TimelineEventType$RoomJoinRules();

    private TimelineEventType$RoomJoinRules() {
        super(50);
    }
}
