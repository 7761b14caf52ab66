package io.element.android.libraries.push.impl.notifications

import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.call.api.CallData
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.push.impl.db.PushRequest
import org.gallarel.rustcomponents.sdk.`BatchNotificationResult$Ok`
import org.gallarel.rustcomponents.sdk.NotificationItem
import org.gallarel.rustcomponents.sdk.NotificationItemsRequest
import org.gallarel.rustcomponents.sdk.`NotificationStatus$Event`

/**
 * An event of [sessionId]'s session to notify: [item] is what the SDK's notification client gives of it; [call], for a call's
 * notify event, the call that rings.
 */
data class NotifiableEvent(val sessionId: SessionId, val eventId: String, val item: NotificationItem, val call: CallData? = null)

/**
 * Resolves the events that pushes name through the session's notification client (the SDK's), over the strings, the session
 * cache (second), the media repository, the context, the permalink parser, the call event resolver, the fallback
 * notifications, the feature flags and the session store.
 */
class DefaultNotifiableEventResolver(vararg val dependencies: Any?) {
    /**
     * The events of [requests] that the session's rooms hold (or the invites they stand for), a call's notify event with its call
     * (through the call event resolver); none while the session can't be restored.
     */
    suspend fun resolveEvents(sessionId: SessionId, requests: List<PushRequest>): List<NotifiableEvent> {
        val client = (dependencies[1] as MatrixSessionCache).getOrRestore(sessionId) ?: return emptyList()
        val items = requests.filter { it.roomId != null && it.eventId != null }.groupBy({ it.roomId!! }, { it.eventId!! })
            .map { (roomId, eventIds) -> NotificationItemsRequest(roomId, eventIds) }
        return client.innerClient.notificationClient().getNotifications(items).mapNotNull { (eventId, result) ->
            ((result as? `BatchNotificationResult$Ok`)?.status as? `NotificationStatus$Event`)?.let {
                NotifiableEvent(sessionId, eventId, it.item, (dependencies[5] as DefaultCallNotificationEventResolver).resolveCall(sessionId, it.item))
            }
        }
    }
}
