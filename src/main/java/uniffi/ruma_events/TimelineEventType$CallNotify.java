/*
 * Single shared CallNotify variant of TimelineEventType; the private constructor fixes its tag at
 * 37.
 */
package uniffi.ruma_events;

public final class TimelineEventType$CallNotify extends TimelineEventType {
    public static final TimelineEventType$CallNotify INSTANCE = new TimelineEventType$CallNotify();

    private TimelineEventType$CallNotify() {
        super(37);
    }
}
