/*
 * Single shared RoomServerAcl variant of TimelineEventType; the private constructor fixes its tag
 * at 58.
 */
package uniffi.ruma_events;

public final class TimelineEventType$RoomServerAcl extends TimelineEventType {
    public static final TimelineEventType$RoomServerAcl INSTANCE = new TimelineEventType$RoomServerAcl();

    private TimelineEventType$RoomServerAcl() {
        super(58);
    }
}
