/*
 * A timeline event type wrapping a state event type. Equal wrapped values, null included, make
 * equal instances with equal hash codes.
 */
package org.gallarel.rustcomponents.sdk;

import java.util.Objects;

public final class FfiTimelineEventType$State extends FfiTimelineEventType {
    private final uniffi.ruma_events.StateEventType value;

    public FfiTimelineEventType$State(uniffi.ruma_events.StateEventType value) {
        this.value = value;
    }

    public uniffi.ruma_events.StateEventType getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FfiTimelineEventType$State && Objects.equals(value, ((FfiTimelineEventType$State) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
