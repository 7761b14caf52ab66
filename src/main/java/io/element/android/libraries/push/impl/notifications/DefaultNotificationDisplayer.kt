package io.element.android.libraries.push.impl.notifications

import androidx.core.app.NotificationManagerCompat

class DefaultNotificationDisplayer(vararg val dependencies: Any?) : NotificationDisplayer {
    override fun cancelNotification(id: Int, tag: String?) {
        dependencies.filterIsInstance<NotificationManagerCompat>().first().cancel(tag, id)
    }
}
