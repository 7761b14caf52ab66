package uniffi.ruma_events;

/**
 * A timeline event type; tag is the variant number it travels as (67 is Custom).
 */
public abstract class TimelineEventType {
    private final int tag;

    protected TimelineEventType(int tag) {
        this.tag = tag;
    }

    public final int getTag() {
        return tag;
    }
}
