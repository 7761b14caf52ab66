package org.gallarel.rustcomponents.sdk;

/**
 * Base of the TimelineEventFocusThreadMode variants.
 */
public abstract class MessageFormat {
}
