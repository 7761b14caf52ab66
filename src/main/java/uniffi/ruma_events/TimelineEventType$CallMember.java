/*
 * Single shared CallMember variant of TimelineEventType; the private constructor fixes its tag at
 * 65.
 */
package uniffi.ruma_events;

public final class TimelineEventType$CallMember extends TimelineEventType {
    public static final TimelineEventType$CallMember INSTANCE = new TimelineEventType$CallMember();

    private TimelineEventType$CallMember() {
        super(65);
    }
}
