/*
 * Single shared PolicyRuleServer variant of TimelineEventType; the private constructor fixes its
 * tag at 41.
 */
package uniffi.ruma_events;

public final class TimelineEventType$PolicyRuleServer extends TimelineEventType {
    public static final TimelineEventType$PolicyRuleServer INSTANCE = new TimelineEventType$PolicyRuleServer();

    private TimelineEventType$PolicyRuleServer() {
        super(41);
    }
}
