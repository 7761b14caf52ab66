/*
 * Single shared Sticker variant of TimelineEventType; the private constructor fixes its tag at 34.
 */
package uniffi.ruma_events;

public final class TimelineEventType$Sticker extends TimelineEventType {
    public static final TimelineEventType$Sticker INSTANCE = new TimelineEventType$Sticker();

    private TimelineEventType$Sticker() {
        super(34);
    }
}
