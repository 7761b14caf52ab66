/*
 * Single shared RtcNotification variant of TimelineEventType; the private constructor fixes its
 * tag at 38.
 */
package uniffi.ruma_events;

public final class TimelineEventType$RtcNotification extends TimelineEventType {
    public static final TimelineEventType$RtcNotification INSTANCE = new TimelineEventType$RtcNotification();

    private TimelineEventType$RtcNotification() {
        super(38);
    }
}
