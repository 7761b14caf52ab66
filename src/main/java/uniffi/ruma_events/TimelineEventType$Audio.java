/*
 * Single shared Audio variant of TimelineEventType; the private constructor fixes its tag at 1.
 */
package uniffi.ruma_events;

public final class TimelineEventType$Audio extends TimelineEventType {
    public static final TimelineEventType$Audio INSTANCE = new TimelineEventType$Audio();

    private TimelineEventType$Audio() {
        super(1);
    }
}
