/*
 * A failed result of one notification lookup, carrying the error text, and found as a value in the
 * map that getNotifications returns. Equality and hashing use only the message, nulls included.
 */
package org.gallarel.rustcomponents.sdk;

import java.util.Objects;

public final class BatchNotificationResult$Error extends BatchNotificationResult {
    private final String message;

    public BatchNotificationResult$Error(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BatchNotificationResult$Error && Objects.equals(message, ((BatchNotificationResult$Error) other).message);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(message);
    }
}
