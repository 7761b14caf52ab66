package io.element.android.libraries.push.impl.notifications

import io.element.android.libraries.di.ModuleNameRetriever
import io.element.android.libraries.push.impl.notifications.factories.DefaultNotificationCreator
import okhttp3.Dispatcher

/** The id of a room's notification of messages, or of its invite: the room's id is the tag. */
fun notificationId(invite: Boolean) = if (invite) 2 else 1

/**
 * The notification renderer (the drawer manager's, under ModuleNameRetriever.Cache's merged name, over the displayer, the
 * notification factory, the enterprise service, the session store and the analytics): shows the events of one room, its
 * messages or its invite, as that room's notification, made by the notification factory's creator.
 */
fun ModuleNameRetriever.Cache.render(events: List<NotifiableEvent>) {
    val creator = (dependencies[1] as Dispatcher).dependencies[0] as DefaultNotificationCreator
    val last = events.lastOrNull() ?: return
    val notification = if (last.item.isInvite) creator.createRoomInvitationNotification(last) else creator.createMessagesListNotification(events)
    (dependencies[0] as NotificationDisplayer).showNotificationMessage(notificationId(last.item.isInvite), last.item.roomId, notification)
}
