package io.element.android.libraries.push.impl.notifications

import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.libraries.push.impl.push.DefaultOnNotifiableEventReceived

/**
 * Processes the events that fetched pushes resolved to, over the push history, the battery optimization store, the fallback
 * notifications, the user push stores, the notification cleaner, the notifiable event receiver (sixth), the call entry
 * point (seventh), the notification channels and the scope.
 */
class DefaultNotificationResultProcessor(vararg val dependencies: Any?) {
    /** Rings for the calls' notify events among [events] through the call entry point, and hands the others to the notifiable event receiver. */
    fun emit(events: List<NotifiableEvent>) {
        val (calls, others) = events.partition { it.call != null }
        calls.forEach {
            (dependencies[6] as DefaultElementCallEntryPoint).handleIncomingCall(
                it.call!!, it.eventId, it.item.senderDisplayName ?: it.item.senderId, it.item.roomDisplayName ?: it.item.roomId, it.item.timestamp.toLong(),
            )
        }
        (dependencies[5] as DefaultOnNotifiableEventReceived).onNotifiableEventsReceived(others)
    }
}
