/*
 * Single shared PollStart variant of TimelineEventType; the private constructor fixes its tag at
 * 23.
 */
package uniffi.ruma_events;

public final class TimelineEventType$PollStart extends TimelineEventType {
    public static final TimelineEventType$PollStart INSTANCE = new TimelineEventType$PollStart();

    private TimelineEventType$PollStart() {
        super(23);
    }
}
