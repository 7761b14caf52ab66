/*
 * Single shared CallSdpStreamMetadataChanged variant of TimelineEventType; because the constructor
 * is private, INSTANCE is its only object, with tag 8.
 */
package uniffi.ruma_events;

public final class TimelineEventType$CallSdpStreamMetadataChanged extends TimelineEventType {
    public static final TimelineEventType$CallSdpStreamMetadataChanged INSTANCE = new TimelineEventType$CallSdpStreamMetadataChanged();

    private TimelineEventType$CallSdpStreamMetadataChanged() {
        super(8);
    }
}
