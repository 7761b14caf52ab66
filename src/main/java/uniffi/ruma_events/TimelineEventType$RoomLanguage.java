/*
 * Single shared RoomLanguage variant of TimelineEventType; the private constructor fixes its tag
 * at 51.
 */
package uniffi.ruma_events;

public final class TimelineEventType$RoomLanguage extends TimelineEventType {
    public static final TimelineEventType$RoomLanguage INSTANCE = new TimelineEventType$RoomLanguage();

    private TimelineEventType$RoomLanguage() {
        super(51);
    }
}
