/*
 * Single shared PollEnd variant of TimelineEventType; the private constructor fixes its tag at 27.
 */
package uniffi.ruma_events;

public final class TimelineEventType$PollEnd extends TimelineEventType {
    public static final TimelineEventType$PollEnd INSTANCE = new TimelineEventType$PollEnd();

    private TimelineEventType$PollEnd() {
        super(27);
    }
}
