/*
 * A successful result of one notification lookup, whose status is a MessageType variant such as
 * NotificationStatus$Event or EventNotFound. Equality and hashing rest on status alone.
 */
package org.gallarel.rustcomponents.sdk;

import java.util.Objects;

public final class BatchNotificationResult$Ok extends BatchNotificationResult {
    private final MessageType status;

    public BatchNotificationResult$Ok(MessageType status) {
        this.status = status;
    }

    public MessageType getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BatchNotificationResult$Ok && Objects.equals(status, ((BatchNotificationResult$Ok) other).status);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(status);
    }
}
