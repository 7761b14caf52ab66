package io.element.android.libraries.push.impl.notifications

/** Shows and removes the app's notifications. */
interface NotificationDisplayer {
    fun cancelNotification(id: Int, tag: String?)
}
