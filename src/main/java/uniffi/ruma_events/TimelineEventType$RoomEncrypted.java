/*
 * Single shared RoomEncrypted variant of TimelineEventType; the private constructor fixes its tag
 * at 31.
 */
package uniffi.ruma_events;

public final class TimelineEventType$RoomEncrypted extends TimelineEventType {
    public static final TimelineEventType$RoomEncrypted INSTANCE = new TimelineEventType$RoomEncrypted();

    private TimelineEventType$RoomEncrypted() {
        super(31);
    }
}
