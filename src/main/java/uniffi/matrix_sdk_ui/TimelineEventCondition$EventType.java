/*
 * A timeline condition wrapping one event type value, with equality and hash code taken from that
 * value alone.
 */
package uniffi.matrix_sdk_ui;

import java.util.Objects;

public final class TimelineEventCondition$EventType extends TimelineEventCondition {
    private final uniffi.ruma_events.TimelineEventType v1;

    public TimelineEventCondition$EventType(uniffi.ruma_events.TimelineEventType v1) {
        this.v1 = v1;
    }

    public uniffi.ruma_events.TimelineEventType getV1() {
        return v1;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals accepts a null v1: two conditions that both wrap null are equal.
        return other instanceof TimelineEventCondition$EventType && Objects.equals(v1, ((TimelineEventCondition$EventType) other).v1);
    }

    @Override
    public int hashCode() {
        // A null v1 hashes to 0, which agrees with equals treating two nulls as equal.
        return Objects.hashCode(v1);
    }
}
