/*
 * Holds one filter variant's list of TimelineEventCondition values. equals and hashCode go only by
 * that list, so two instances match when their lists hold equal conditions in the same order, and
 * an Exclude holding the same list never matches.
 */
package uniffi.matrix_sdk_ui;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.event.Level$EnumUnboxingLocalUtility;

public final class TimelineEventFilter$Include extends TimelineEventFilter {
    private final ArrayList conditions;

    public TimelineEventFilter$Include(ArrayList conditions) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show through
        // getV1, equals and hashCode.
        this.conditions = conditions;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TimelineEventFilter$Include) {
                TimelineEventFilter$Include it = (TimelineEventFilter$Include) o;
                return this.conditions.equals(it.conditions);
            }
            return false;
        }
        return true;
    }

    public final List<TimelineEventCondition> getV1() {
        return this.conditions;
    }

    @Override
    public final int hashCode() {
        return this.conditions.hashCode();
    }

    @Override
    public final String toString() {
        return Level$EnumUnboxingLocalUtility.m(new StringBuilder("Include(v1="), this.conditions, ')');
    }
}
