/*
 * Single shared CallAnswer variant of TimelineEventType; the private constructor fixes its tag at
 * 2.
 */
package uniffi.ruma_events;

public final class TimelineEventType$CallAnswer extends TimelineEventType {
    public static final TimelineEventType$CallAnswer INSTANCE = new TimelineEventType$CallAnswer();

    private TimelineEventType$CallAnswer() {
        super(2);
    }
}
