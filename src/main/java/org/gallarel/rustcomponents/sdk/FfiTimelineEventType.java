/*
 * Base of the MessageLike and State timeline event types.
 */
package org.gallarel.rustcomponents.sdk;

public abstract class FfiTimelineEventType {
}
