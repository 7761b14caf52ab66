/*
 * Single shared UnstablePollEnd variant of TimelineEventType; the private constructor fixes its
 * tag at 28.
 */
package uniffi.ruma_events;

public final class TimelineEventType$UnstablePollEnd extends TimelineEventType {
    public static final TimelineEventType$UnstablePollEnd INSTANCE = new TimelineEventType$UnstablePollEnd();

    private TimelineEventType$UnstablePollEnd() {
        super(28);
    }
}
