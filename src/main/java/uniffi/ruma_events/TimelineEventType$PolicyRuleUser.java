/*
 * Single shared PolicyRuleUser variant of TimelineEventType; the private constructor fixes its tag
 * at 42.
 */
package uniffi.ruma_events;

public final class TimelineEventType$PolicyRuleUser extends TimelineEventType {
    public static final TimelineEventType$PolicyRuleUser INSTANCE = new TimelineEventType$PolicyRuleUser();

    private TimelineEventType$PolicyRuleUser() {
        super(42);
    }
}
