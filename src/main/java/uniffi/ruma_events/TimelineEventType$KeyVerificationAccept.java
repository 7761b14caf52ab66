/*
 * Single shared KeyVerificationAccept variant of TimelineEventType; the private constructor fixes
 * its tag at 17, after Cancel's 16.
 */
package uniffi.ruma_events;

public final class TimelineEventType$KeyVerificationAccept extends TimelineEventType {
    public static final TimelineEventType$KeyVerificationAccept INSTANCE = new TimelineEventType$KeyVerificationAccept();

    private TimelineEventType$KeyVerificationAccept() {
        super(17);
    }
}
