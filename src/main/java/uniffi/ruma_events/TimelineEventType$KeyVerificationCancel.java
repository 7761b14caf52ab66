/*
 * Single shared KeyVerificationCancel variant of TimelineEventType; the private constructor fixes
 * its tag at 16, before Accept's 17.
 */
package uniffi.ruma_events;

public final class TimelineEventType$KeyVerificationCancel extends TimelineEventType {
    public static final TimelineEventType$KeyVerificationCancel INSTANCE = new TimelineEventType$KeyVerificationCancel();

    private TimelineEventType$KeyVerificationCancel() {
        super(16);
    }
}
