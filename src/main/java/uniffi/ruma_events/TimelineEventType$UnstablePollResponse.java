/*
 * Single shared UnstablePollResponse variant of TimelineEventType; the private constructor fixes
 * its tag at 26.
 */
package uniffi.ruma_events;

public final class TimelineEventType$UnstablePollResponse extends TimelineEventType {
    public static final TimelineEventType$UnstablePollResponse INSTANCE = new TimelineEventType$UnstablePollResponse();

    private TimelineEventType$UnstablePollResponse() {
        super(26);
    }
}
