// Stand-in for the merged holder under this name: the live location notification creator it stands for, over the context and build metadata.
package androidx.compose.ui.autofill

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import io.element.android.libraries.core.meta.BuildMeta

class PlatformAutofillManagerImpl(vararg val dependencies: Any?) {
    /** The notification of the live location shares going on, on its own quiet channel: a click opens the app, Stop runs [stop]. */
    fun createNotification(stop: PendingIntent): Notification {
        val context = dependencies[0] as Context
        context.getSystemService(NotificationManager::class.java)!!
            .createNotificationChannel(NotificationChannel("LIVE_LOCATION", "Live location", NotificationManager.IMPORTANCE_LOW))
        val open = context.packageManager.getLaunchIntentForPackage((dependencies[1] as BuildMeta).applicationId)
        return Notification.Builder(context, "LIVE_LOCATION").setSmallIcon(android.R.drawable.ic_menu_mylocation)
            .setContentTitle("Sharing your live location").setOngoing(true)
            .setContentIntent(open?.let { PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE) })
            .addAction(Notification.Action.Builder(null, "Stop", stop).build())
            .build()
    }
}
