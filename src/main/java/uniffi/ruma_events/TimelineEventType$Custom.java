/*
 * Custom variant of TimelineEventType with tag 67; unlike the singleton variants, each instance
 * carries its own PrivateString value.
 */
package uniffi.ruma_events;

public final class TimelineEventType$Custom extends TimelineEventType {
    private final PrivateString value;

    public TimelineEventType$Custom(PrivateString value) {
        super(67);
        this.value = value;
    }

    public PrivateString getValue() {
        return value;
    }
}
