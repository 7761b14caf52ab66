package io.element.android.libraries.push.impl.notifications.factories.action

import android.app.Notification
import android.app.PendingIntent
import android.app.RemoteInput
import android.content.Context
import io.element.android.libraries.push.impl.notifications.NotifiableEvent
import io.element.android.libraries.push.impl.notifications.NotificationActionIds
import io.element.android.libraries.push.impl.notifications.NotificationBroadcastReceiver

/**
 * The notification action factory (the optimizer merged the mark as read, quick reply, accept and reject ones under this
 * name), over the context, the action ids, the strings and the clock: an action of [event]'s notification, which the
 * notification broadcast receiver gets; a reply action asks for the text first.
 */
class MarkAsReadActionFactory(vararg val dependencies: Any?) {
    fun create(title: String, event: NotifiableEvent, reply: Boolean = false, action: (NotificationActionIds) -> String): Notification.Action {
        val intent = NotificationBroadcastReceiver.intent(dependencies[0] as Context, action(dependencies[1] as NotificationActionIds), event)
        val flags = if (reply) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_IMMUTABLE
        return Notification.Action.Builder(null, title, PendingIntent.getBroadcast(dependencies[0] as Context, 0, intent, flags or PendingIntent.FLAG_UPDATE_CURRENT))
            .apply { if (reply) addRemoteInput(RemoteInput.Builder(NotificationBroadcastReceiver.KEY_TEXT_REPLY).setLabel(title).build()) }
            .build()
    }
}
