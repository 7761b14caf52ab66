/*
 * A timeline event type wrapping a message-like event type from the ruma_events bindings. Equality
 * and hashing follow only the wrapped value, so wrappers of equal values act as the same map key.
 */
package org.gallarel.rustcomponents.sdk;

import java.util.Objects;

public final class FfiTimelineEventType$MessageLike extends FfiTimelineEventType {
    private final uniffi.ruma_events.MessageLikeEventType value;

    public FfiTimelineEventType$MessageLike(uniffi.ruma_events.MessageLikeEventType value) {
        this.value = value;
    }

    public uniffi.ruma_events.MessageLikeEventType getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FfiTimelineEventType$MessageLike && Objects.equals(value, ((FfiTimelineEventType$MessageLike) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
