/*
 * A notification status that found the event and carries its NotificationItem. It extends
 * MessageType, which BatchNotificationResult$Ok holds. Equality and hashing use only the item.
 */
package org.gallarel.rustcomponents.sdk;

import java.util.Objects;

public final class NotificationStatus$Event extends MessageType {
    private final NotificationItem item;

    public NotificationStatus$Event(NotificationItem item) {
        this.item = item;
    }

    public NotificationItem getItem() {
        return item;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NotificationStatus$Event && Objects.equals(item, ((NotificationStatus$Event) other).item);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(item);
    }
}
