/*
 * Single shared Video variant of TimelineEventType; the private constructor fixes its tag at 35.
 */
package uniffi.ruma_events;

public final class TimelineEventType$Video extends TimelineEventType {
    public static final TimelineEventType$Video INSTANCE = new TimelineEventType$Video();

    private TimelineEventType$Video() {
        super(35);
    }
}
