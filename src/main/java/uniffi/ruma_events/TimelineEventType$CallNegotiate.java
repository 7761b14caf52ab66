/*
 * Single shared CallNegotiate variant of TimelineEventType; the private constructor fixes its tag
 * at 6.
 */
package uniffi.ruma_events;

public final class TimelineEventType$CallNegotiate extends TimelineEventType {
    public static final TimelineEventType$CallNegotiate INSTANCE = new TimelineEventType$CallNegotiate();

    private TimelineEventType$CallNegotiate() {
        super(6);
    }
}
