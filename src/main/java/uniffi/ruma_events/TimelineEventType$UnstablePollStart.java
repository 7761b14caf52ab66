/*
 * Single shared UnstablePollStart variant of TimelineEventType; the private constructor fixes its
 * tag at 24.
 */
package uniffi.ruma_events;

public final class TimelineEventType$UnstablePollStart extends TimelineEventType {
    public static final TimelineEventType$UnstablePollStart INSTANCE = new TimelineEventType$UnstablePollStart();

    private TimelineEventType$UnstablePollStart() {
        super(24);
    }
}
