/*
 * Single shared Image variant of TimelineEventType; the private constructor fixes its tag at 13.
 */
package uniffi.ruma_events;

public final class TimelineEventType$Image extends TimelineEventType {
    public static final TimelineEventType$Image INSTANCE = new TimelineEventType$Image();

    private TimelineEventType$Image() {
        super(13);
    }
}
