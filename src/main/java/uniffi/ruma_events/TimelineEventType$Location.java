/*
 * Single shared Location variant of TimelineEventType; the private constructor fixes its tag at
 * 21.
 */
package uniffi.ruma_events;

public final class TimelineEventType$Location extends TimelineEventType {
    public static final TimelineEventType$Location INSTANCE = new TimelineEventType$Location();

    private TimelineEventType$Location() {
        super(21);
    }
}
