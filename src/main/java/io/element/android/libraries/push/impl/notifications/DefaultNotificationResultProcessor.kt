package io.element.android.libraries.push.impl.notifications

import io.element.android.libraries.push.impl.push.DefaultOnNotifiableEventReceived

/**
 * Processes the events that fetched pushes resolved to, over the push history, the battery optimization store, the fallback
 * notifications, the user push stores, the notification cleaner, the notifiable event receiver (sixth), the call entry
 * point, the notification channels and the scope.
 */
class DefaultNotificationResultProcessor(vararg val dependencies: Any?) {
    /** Hands [events] to the notifiable event receiver. */
    fun emit(events: List<NotifiableEvent>) = (dependencies[5] as DefaultOnNotifiableEventReceived).onNotifiableEventsReceived(events)
}
