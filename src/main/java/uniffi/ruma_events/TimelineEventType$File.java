/*
 * Single shared File variant of TimelineEventType; its private constructor fixes tag 12.
 */
package uniffi.ruma_events;

public final class TimelineEventType$File extends TimelineEventType {
    public static final TimelineEventType$File INSTANCE = new TimelineEventType$File();

    private TimelineEventType$File() {
        super(12);
    }
}
