/*
 * Single shared SpaceChild variant of TimelineEventType; the private constructor fixes its tag at
 * 62.
 */
package uniffi.ruma_events;

public final class TimelineEventType$SpaceChild extends TimelineEventType {
    public static final TimelineEventType$SpaceChild INSTANCE = new TimelineEventType$SpaceChild();

    private TimelineEventType$SpaceChild() {
        super(62);
    }
}
