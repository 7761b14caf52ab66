package io.element.android.libraries.push.impl.push

import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.NotifiableEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hands notifiable events to the notification drawer manager (the first dependency), in the scope (the second), a batch at a
 * time in the order received.
 */
class DefaultOnNotifiableEventReceived(vararg val dependencies: Any?) {
    private val inOrder = Dispatchers.Default.limitedParallelism(1)

    fun onNotifiableEventsReceived(events: List<NotifiableEvent>) {
        (dependencies[1] as CoroutineScope).launch(inOrder) { events.forEach((dependencies[0] as DefaultNotificationDrawerManager)::onNotifiableEventReceived) }
    }
}
