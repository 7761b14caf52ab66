/*
 * Single shared PollResponse variant of TimelineEventType; the private constructor fixes its tag
 * at 25.
 */
package uniffi.ruma_events;

public final class TimelineEventType$PollResponse extends TimelineEventType {
    public static final TimelineEventType$PollResponse INSTANCE = new TimelineEventType$PollResponse();

    private TimelineEventType$PollResponse() {
        super(25);
    }
}
