package io.element.android.libraries.push.impl.notifications.factories

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import io.element.android.libraries.push.impl.notifications.TestNotificationReceiver

/** Makes the app's notifications, over the context (first), the notification channels and the strings. */
class DefaultNotificationCreator(vararg val dependencies: Any?) {
    /** The troubleshooting's test notification, on its own channel: a click goes to the test notification's receiver. */
    fun createDiagnosticNotification(): Notification {
        val context = dependencies[0] as Context
        context.getSystemService(NotificationManager::class.java)!!
            .createNotificationChannel(NotificationChannel("DIAGNOSTIC", "Troubleshoot notifications", NotificationManager.IMPORTANCE_DEFAULT))
        return Notification.Builder(context, "DIAGNOSTIC").setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle("Test notification").setContentText("Click it to finish the test.").setAutoCancel(true)
            .setContentIntent(PendingIntent.getBroadcast(context, 0, Intent(context, TestNotificationReceiver::class.java), PendingIntent.FLAG_IMMUTABLE))
            .build()
    }
}
