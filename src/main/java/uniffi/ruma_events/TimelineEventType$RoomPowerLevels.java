/*
 * Single shared RoomPowerLevels variant of TimelineEventType; the private constructor fixes its
 * tag at 56.
 */
package uniffi.ruma_events;

public final class TimelineEventType$RoomPowerLevels extends TimelineEventType {
    public static final TimelineEventType$RoomPowerLevels INSTANCE = new TimelineEventType$RoomPowerLevels();

    private TimelineEventType$RoomPowerLevels() {
        super(56);
    }
}
