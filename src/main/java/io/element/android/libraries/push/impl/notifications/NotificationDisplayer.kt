package io.element.android.libraries.push.impl.notifications

import android.app.Notification

/** Shows and removes the app's notifications. */
interface NotificationDisplayer {
    /** Shows [notification] under [tag] and [id]; false when the app may not post notifications. */
    fun showNotificationMessage(id: Int, tag: String?, notification: Notification): Boolean

    fun cancelNotification(id: Int, tag: String?)
}
