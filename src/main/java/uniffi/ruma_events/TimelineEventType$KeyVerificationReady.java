/*
 * Single shared KeyVerificationReady variant of TimelineEventType; the private constructor fixes
 * its tag at 14.
 */
package uniffi.ruma_events;

public final class TimelineEventType$KeyVerificationReady extends TimelineEventType {
    public static final TimelineEventType$KeyVerificationReady INSTANCE = new TimelineEventType$KeyVerificationReady();

    private TimelineEventType$KeyVerificationReady() {
        super(14);
    }
}
