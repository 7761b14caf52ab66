/*
 * Single shared KeyVerificationStart variant of TimelineEventType; the private constructor fixes
 * its tag at 15.
 */
package uniffi.ruma_events;

public final class TimelineEventType$KeyVerificationStart extends TimelineEventType {
    public static final TimelineEventType$KeyVerificationStart INSTANCE = new TimelineEventType$KeyVerificationStart();

    private TimelineEventType$KeyVerificationStart() {
        super(15);
    }
}
