/*
 * Single shared SpaceParent variant of TimelineEventType; the private constructor fixes its tag at
 * 63.
 */
package uniffi.ruma_events;

public final class TimelineEventType$SpaceParent extends TimelineEventType {
    public static final TimelineEventType$SpaceParent INSTANCE = new TimelineEventType$SpaceParent();

    private TimelineEventType$SpaceParent() {
        super(63);
    }
}
