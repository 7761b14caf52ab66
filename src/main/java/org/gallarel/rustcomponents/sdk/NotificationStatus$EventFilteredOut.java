/*
 * Status for an event that was filtered out; it has no payload and one shared INSTANCE.
 */
package org.gallarel.rustcomponents.sdk;

public final class NotificationStatus$EventFilteredOut extends MessageType {
    public static final NotificationStatus$EventFilteredOut INSTANCE = new NotificationStatus$EventFilteredOut();

    private NotificationStatus$EventFilteredOut() {
    }
}
