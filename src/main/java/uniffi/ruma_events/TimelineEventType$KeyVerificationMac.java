/*
 * Single shared KeyVerificationMac variant of TimelineEventType; the private constructor fixes its
 * tag at 19.
 */
package uniffi.ruma_events;

public final class TimelineEventType$KeyVerificationMac extends TimelineEventType {
    public static final TimelineEventType$KeyVerificationMac INSTANCE = new TimelineEventType$KeyVerificationMac();

    private TimelineEventType$KeyVerificationMac() {
        super(19);
    }
}
