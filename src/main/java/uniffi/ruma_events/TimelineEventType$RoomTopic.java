/*
 * Single shared RoomTopic variant of TimelineEventType; the private constructor fixes its tag at
 * 61.
 */
package uniffi.ruma_events;

public final class TimelineEventType$RoomTopic extends TimelineEventType {
    public static final TimelineEventType$RoomTopic INSTANCE = new TimelineEventType$RoomTopic();

    private TimelineEventType$RoomTopic() {
        super(61);
    }
}
