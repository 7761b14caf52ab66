/*
 * Single shared Reaction variant of TimelineEventType; the private constructor fixes its tag at
 * 30.
 */
package uniffi.ruma_events;

public final class TimelineEventType$Reaction extends TimelineEventType {
    public static final TimelineEventType$Reaction INSTANCE = new TimelineEventType$Reaction();

    private TimelineEventType$Reaction() {
        super(30);
    }
}
