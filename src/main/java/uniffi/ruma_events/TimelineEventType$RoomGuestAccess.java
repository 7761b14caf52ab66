/*
 * Single shared RoomGuestAccess variant of TimelineEventType; the private constructor fixes its
 * tag at 47.
 */
package uniffi.ruma_events;

public final class TimelineEventType$RoomGuestAccess extends TimelineEventType {
    public static final TimelineEventType$RoomGuestAccess INSTANCE = new TimelineEventType$RoomGuestAccess();

    private TimelineEventType$RoomGuestAccess() {
        super(47);
    }
}
