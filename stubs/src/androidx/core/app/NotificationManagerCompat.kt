// Stand-in for androidx.core's NotificationManagerCompat (not served on Maven Central): the app's handle on the notification service.
package androidx.core.app

import android.app.NotificationManager
import android.content.Context

class NotificationManagerCompat private constructor(private val notificationManager: NotificationManager) {
    companion object {
        @JvmStatic
        fun from(context: Context): NotificationManagerCompat =
            NotificationManagerCompat(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    }

    fun notify(tag: String?, id: Int, notification: android.app.Notification) = notificationManager.notify(tag, id, notification)

    fun cancel(tag: String?, id: Int) = notificationManager.cancel(tag, id)
}
