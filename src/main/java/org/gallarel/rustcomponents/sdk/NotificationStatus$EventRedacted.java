/*
 * Status for a redacted event; the private constructor leaves one shared INSTANCE.
 */
package org.gallarel.rustcomponents.sdk;

public final class NotificationStatus$EventRedacted extends MessageType {
    public static final NotificationStatus$EventRedacted INSTANCE = new NotificationStatus$EventRedacted();

    private NotificationStatus$EventRedacted() {
    }
}
