/*
 * Posts and removes notifications through NotificationManagerCompat, and posts only while the
 * POST_NOTIFICATIONS permission is granted.
 */
package io.element.android.libraries.push.impl.notifications

import android.Manifest
import android.app.Notification
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat

class DefaultNotificationDisplayer(vararg val dependencies: Any?) : NotificationDisplayer {
    override fun showNotificationMessage(id: Int, tag: String?, notification: Notification): Boolean {
        // first() throws unless a Context is among the dependencies; without the permission
        // nothing is posted and the caller gets false.
        if (dependencies.filterIsInstance<Context>().first().checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) return false
        dependencies.filterIsInstance<NotificationManagerCompat>().first().notify(tag, id, notification)
        return true
    }

    override fun cancelNotification(id: Int, tag: String?) {
        // Removes only the notification posted under this same tag and id pair.
        dependencies.filterIsInstance<NotificationManagerCompat>().first().cancel(tag, id)
    }
}
