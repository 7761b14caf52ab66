/*
 * Single shared Beacon variant of TimelineEventType; the private constructor fixes its tag at 29.
 */
package uniffi.ruma_events;

public final class TimelineEventType$Beacon extends TimelineEventType {
    public static final TimelineEventType$Beacon INSTANCE = new TimelineEventType$Beacon();

    private TimelineEventType$Beacon() {
        super(29);
    }
}
