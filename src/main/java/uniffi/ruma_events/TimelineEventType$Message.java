/*
 * Single shared Message variant of TimelineEventType; the private constructor fixes its tag at 22.
 */
package uniffi.ruma_events;

public final class TimelineEventType$Message extends TimelineEventType {
    public static final TimelineEventType$Message INSTANCE = new TimelineEventType$Message();

    private TimelineEventType$Message() {
        super(22);
    }
}
