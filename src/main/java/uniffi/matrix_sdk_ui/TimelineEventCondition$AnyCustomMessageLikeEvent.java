/*
 * A timeline condition with no data. Only the shared INSTANCE exists, and since equals is not
 * overridden, it is compared by identity.
 */
package uniffi.matrix_sdk_ui;

public final class TimelineEventCondition$AnyCustomMessageLikeEvent extends TimelineEventCondition {
    public static final TimelineEventCondition$AnyCustomMessageLikeEvent INSTANCE = new TimelineEventCondition$AnyCustomMessageLikeEvent();

    private TimelineEventCondition$AnyCustomMessageLikeEvent() {
    }
}
