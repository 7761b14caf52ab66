/*
 * Single shared RtcDecline variant of TimelineEventType; the private constructor fixes its tag at
 * 39.
 */
package uniffi.ruma_events;

public final class TimelineEventType$RtcDecline extends TimelineEventType {
    public static final TimelineEventType$RtcDecline INSTANCE = new TimelineEventType$RtcDecline();

    private TimelineEventType$RtcDecline() {
        super(39);
    }
}
