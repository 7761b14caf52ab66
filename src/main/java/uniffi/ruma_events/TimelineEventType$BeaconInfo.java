/*
 * Single shared BeaconInfo variant of TimelineEventType; the private constructor fixes its tag at
 * 64.
 */
package uniffi.ruma_events;

public final class TimelineEventType$BeaconInfo extends TimelineEventType {
    public static final TimelineEventType$BeaconInfo INSTANCE = new TimelineEventType$BeaconInfo();

    private TimelineEventType$BeaconInfo() {
        super(64);
    }
}
