/*
 * Single shared Voice variant of TimelineEventType; the private constructor fixes its tag at 36.
 */
package uniffi.ruma_events;

public final class TimelineEventType$Voice extends TimelineEventType {
    public static final TimelineEventType$Voice INSTANCE = new TimelineEventType$Voice();

    private TimelineEventType$Voice() {
        super(36);
    }
}
