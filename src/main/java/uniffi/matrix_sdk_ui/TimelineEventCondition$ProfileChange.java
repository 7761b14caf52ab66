/*
 * A timeline condition with no data. Only the shared INSTANCE exists, and it is compared by
 * identity.
 */
package uniffi.matrix_sdk_ui;

public final class TimelineEventCondition$ProfileChange extends TimelineEventCondition {
    public static final TimelineEventCondition$ProfileChange INSTANCE = new TimelineEventCondition$ProfileChange();

    private TimelineEventCondition$ProfileChange() {
    }
}
