package io.element.android.libraries.push.impl.notifications.factories

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import io.element.android.libraries.di.ModuleNameRetriever
import io.element.android.libraries.push.impl.notifications.NotifiableEvent
import io.element.android.libraries.push.impl.notifications.TestNotificationReceiver
import io.element.android.libraries.push.impl.notifications.createDismissPendingIntent
import io.element.android.libraries.push.impl.notifications.createOpenRoomPendingIntent
import io.element.android.libraries.push.impl.notifications.factories.action.MarkAsReadActionFactory

/**
 * Makes the app's notifications, over the context (first), the notification channels, the strings, the build meta, the
 * pending intent factory (fifth), the mark as read and quick reply action factories, the bitmap loader and the accept and
 * reject invite action factories.
 */
class DefaultNotificationCreator(vararg val dependencies: Any?) {
    private fun channel(id: String, name: String) = id.also {
        (dependencies[0] as Context).getSystemService(NotificationManager::class.java)!!
            .createNotificationChannel(NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT))
    }

    /** The troubleshooting's test notification, on its own channel: a click goes to the test notification's receiver. */
    fun createDiagnosticNotification(): Notification {
        val context = dependencies[0] as Context
        return Notification.Builder(context, channel("DIAGNOSTIC", "Troubleshoot notifications")).setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle("Test notification").setContentText("Click it to finish the test.").setAutoCancel(true)
            .setContentIntent(PendingIntent.getBroadcast(context, 0, Intent(context, TestNotificationReceiver::class.java), PendingIntent.FLAG_IMMUTABLE))
            .build()
    }

    /** A room's notification: its name, a click opening the room, dismissing telling the receiver. */
    private fun roomNotification(event: NotifiableEvent, text: String) = (dependencies[4] as ModuleNameRetriever.Cache).let { pendingIntents ->
        Notification.Builder(dependencies[0] as Context, channel("MESSAGES", "Messages")).setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(event.item.roomDisplayName ?: event.item.roomId).setContentText(text).setWhen(event.item.timestamp.toLong())
            .setContentIntent(pendingIntents.createOpenRoomPendingIntent(event)).setDeleteIntent(pendingIntents.createDismissPendingIntent(event))
    }

    /** The notification of a room's messages: each one's sender and text, with Mark as read and Quick reply. */
    fun createMessagesListNotification(events: List<NotifiableEvent>): Notification =
        roomNotification(events.first(), events.joinToString("\n") { "${it.item.senderDisplayName ?: it.item.senderId}: ${it.item.body}" })
            .addAction((dependencies[5] as MarkAsReadActionFactory).create("Mark as read", events.last()) { it.markRoomRead })
            .addAction((dependencies[6] as MarkAsReadActionFactory).create("Quick reply", events.last(), reply = true) { it.quickReply })
            .build()

    /** The notification of an invite to a room: who sent it, with Accept and Reject. */
    fun createRoomInvitationNotification(event: NotifiableEvent): Notification =
        roomNotification(event, "${event.item.senderDisplayName ?: event.item.senderId} invited you")
            .addAction((dependencies[8] as MarkAsReadActionFactory).create("Accept", event) { it.acceptInvite })
            .addAction((dependencies[9] as MarkAsReadActionFactory).create("Reject", event) { it.rejectInvite })
            .build()
}
