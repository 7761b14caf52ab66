/*
 * Single shared Emote variant of TimelineEventType; the private constructor fixes its tag at 10.
 */
package uniffi.ruma_events;

public final class TimelineEventType$Emote extends TimelineEventType {
    public static final TimelineEventType$Emote INSTANCE = new TimelineEventType$Emote();

    private TimelineEventType$Emote() {
        super(10);
    }
}
