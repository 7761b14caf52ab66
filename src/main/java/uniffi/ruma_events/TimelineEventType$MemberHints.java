/*
 * Single shared MemberHints variant of TimelineEventType; the private constructor fixes its tag at
 * 66.
 */
package uniffi.ruma_events;

public final class TimelineEventType$MemberHints extends TimelineEventType {
    public static final TimelineEventType$MemberHints INSTANCE = new TimelineEventType$MemberHints();

    private TimelineEventType$MemberHints() {
        super(66);
    }
}
