/*
 * A timeline condition with no data. Only the shared INSTANCE exists, and equals is not
 * overridden, so comparison is by identity.
 */
package uniffi.matrix_sdk_ui;

public final class TimelineEventCondition$AnyCustomStateEvent extends TimelineEventCondition {
    public static final TimelineEventCondition$AnyCustomStateEvent INSTANCE = new TimelineEventCondition$AnyCustomStateEvent();

    private TimelineEventCondition$AnyCustomStateEvent() {
    }
}
