/*
 * Single shared RoomAvatar variant of TimelineEventType; the private constructor fixes its tag at
 * 43.
 */
package uniffi.ruma_events;

public final class TimelineEventType$RoomAvatar extends TimelineEventType {
    public static final TimelineEventType$RoomAvatar INSTANCE = new TimelineEventType$RoomAvatar();

    private TimelineEventType$RoomAvatar() {
        super(43);
    }
}
