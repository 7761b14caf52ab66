/*
 * Single shared KeyVerificationKey variant of TimelineEventType; the private constructor fixes its
 * tag at 18.
 */
package uniffi.ruma_events;

public final class TimelineEventType$KeyVerificationKey extends TimelineEventType {
    public static final TimelineEventType$KeyVerificationKey INSTANCE = new TimelineEventType$KeyVerificationKey();

    private TimelineEventType$KeyVerificationKey() {
        super(18);
    }
}
