/*
 * Single shared RoomEncryption variant of TimelineEventType; the private constructor fixes its tag
 * at 46.
 */
package uniffi.ruma_events;

public final class TimelineEventType$RoomEncryption extends TimelineEventType {
    public static final TimelineEventType$RoomEncryption INSTANCE = new TimelineEventType$RoomEncryption();

    private TimelineEventType$RoomEncryption() {
        super(46);
    }
}
