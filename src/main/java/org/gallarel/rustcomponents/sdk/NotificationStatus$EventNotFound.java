/*
 * Status for an event that could not be found, reached only through INSTANCE.
 */
package org.gallarel.rustcomponents.sdk;

public final class NotificationStatus$EventNotFound extends MessageType {
    public static final NotificationStatus$EventNotFound INSTANCE = new NotificationStatus$EventNotFound();

    private NotificationStatus$EventNotFound() {
    }
}
