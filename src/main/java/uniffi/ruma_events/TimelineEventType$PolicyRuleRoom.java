/*
 * Single shared PolicyRuleRoom variant of TimelineEventType; the private constructor fixes its tag
 * at 40.
 */
package uniffi.ruma_events;

public final class TimelineEventType$PolicyRuleRoom extends TimelineEventType {
    public static final TimelineEventType$PolicyRuleRoom INSTANCE = new TimelineEventType$PolicyRuleRoom();

    private TimelineEventType$PolicyRuleRoom() {
        super(40);
    }
}
