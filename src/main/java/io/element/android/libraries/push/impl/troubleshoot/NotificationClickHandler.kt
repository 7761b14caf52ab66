package io.element.android.libraries.push.impl.troubleshoot

import kotlinx.coroutines.flow.MutableSharedFlow

/** The clicks on the troubleshooting's test notification, which the test notification's receiver hands on. */
class NotificationClickHandler(vararg val dependencies: Any?) {
    val state = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun handleNotificationClick() {
        state.tryEmit(Unit)
    }
}
