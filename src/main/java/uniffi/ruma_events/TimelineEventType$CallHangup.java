/*
 * Single shared CallHangup variant of TimelineEventType; the private constructor fixes its tag at
 * 4.
 */
package uniffi.ruma_events;

public final class TimelineEventType$CallHangup extends TimelineEventType {
    public static final TimelineEventType$CallHangup INSTANCE = new TimelineEventType$CallHangup();

    private TimelineEventType$CallHangup() {
        super(4);
    }
}
