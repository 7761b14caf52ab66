/*
 * Single shared RoomCanonicalAlias variant of TimelineEventType; the private constructor fixes its
 * tag at 44.
 */
package uniffi.ruma_events;

public final class TimelineEventType$RoomCanonicalAlias extends TimelineEventType {
    public static final TimelineEventType$RoomCanonicalAlias INSTANCE = new TimelineEventType$RoomCanonicalAlias();

    private TimelineEventType$RoomCanonicalAlias() {
        super(44);
    }
}
