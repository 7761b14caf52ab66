package io.element.android.libraries.push.impl.notifications

import io.element.android.libraries.di.ModuleNameRetriever
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The notifications of the rooms: the events received, rendered as one notification per room (and per invite), its events
 * oldest first, none for the room on screen; a room that opens loses its notification. Over the displayer, the renderer,
 * the app navigation state (third), the scope, the session cache, the image loader, the active notifications, the lock
 * screen service and the session observer.
 */
class DefaultNotificationDrawerManager(vararg val dependencies: Any?) {
    private val displayer get() = dependencies[0] as NotificationDisplayer
    private val appNavigationStateService get() = dependencies[2] as DefaultAppNavigationStateService
    private val events = mutableListOf<NotifiableEvent>()

    init {
        appNavigationStateService.currentRoomId.filterNotNull().onEach(::clearMessagesForRoom).launchIn(dependencies[3] as CoroutineScope)
    }

    fun onNotifiableEventReceived(event: NotifiableEvent) {
        if (event.item.roomId == appNavigationStateService.currentRoomId.value) return
        val roomEvents = synchronized(events) {
            events.removeAll { it.eventId == event.eventId }
            events += event
            events.filter { it.item.roomId == event.item.roomId && it.item.isInvite == event.item.isInvite }.sortedBy { it.item.timestamp }
        }
        (dependencies[1] as ModuleNameRetriever.Cache).render(roomEvents)
    }

    fun clearMessagesForRoom(roomId: String) = clear(roomId, false)

    fun clearMembershipNotificationForRoom(roomId: String) = clear(roomId, true)

    private fun clear(roomId: String, invite: Boolean) {
        synchronized(events) { events.removeAll { it.item.roomId == roomId && it.item.isInvite == invite } }
        displayer.cancelNotification(notificationId(invite), roomId)
    }
}
