/*
 * Single shared CallReject variant of TimelineEventType; the private constructor fixes its tag at
 * 7.
 */
package uniffi.ruma_events;

public final class TimelineEventType$CallReject extends TimelineEventType {
    public static final TimelineEventType$CallReject INSTANCE = new TimelineEventType$CallReject();

    private TimelineEventType$CallReject() {
        super(7);
    }
}
