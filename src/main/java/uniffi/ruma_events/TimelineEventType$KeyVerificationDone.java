/*
 * Single shared KeyVerificationDone variant of TimelineEventType; the private constructor fixes
 * its tag at 20.
 */
package uniffi.ruma_events;

public final class TimelineEventType$KeyVerificationDone extends TimelineEventType {
    public static final TimelineEventType$KeyVerificationDone INSTANCE = new TimelineEventType$KeyVerificationDone();

    private TimelineEventType$KeyVerificationDone() {
        super(20);
    }
}
