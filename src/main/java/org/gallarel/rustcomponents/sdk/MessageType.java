package org.gallarel.rustcomponents.sdk;

/**
 * Base of the NotificationStatus variants.
 */
public abstract class MessageType {
}
