/*
 * A timeline condition wrapping one membership change filter, with equality and hash code taken
 * from that filter alone.
 */
package uniffi.matrix_sdk_ui;

import java.util.Objects;

public final class TimelineEventCondition$MembershipChange extends TimelineEventCondition {
    private final MembershipChangeFilter v1;

    public TimelineEventCondition$MembershipChange(MembershipChangeFilter v1) {
        this.v1 = v1;
    }

    public MembershipChangeFilter getV1() {
        return v1;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals accepts a null v1: two conditions that both wrap null are equal.
        return other instanceof TimelineEventCondition$MembershipChange && Objects.equals(v1, ((TimelineEventCondition$MembershipChange) other).v1);
    }

    @Override
    public int hashCode() {
        // A null filter hashes to 0, which agrees with equals.
        return Objects.hashCode(v1);
    }
}
