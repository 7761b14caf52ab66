package io.element.android.libraries.push.impl.notifications

import android.app.PendingIntent
import android.content.Context
import io.element.android.libraries.di.ModuleNameRetriever
import io.element.android.x.intent.DefaultIntentProvider

/**
 * The pending intent factory (the notification creator's, under ModuleNameRetriever.Cache's merged name, over the context,
 * the intent provider, the clock and the action ids): a notification's click opens its room in the app.
 */
fun ModuleNameRetriever.Cache.createOpenRoomPendingIntent(event: NotifiableEvent): PendingIntent = PendingIntent.getActivity(
    dependencies[0] as Context, 0, (dependencies[1] as DefaultIntentProvider).getViewRoomIntent(event.sessionId, event.item.roomId),
    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
)

/** Dismissing a room's notification, of its messages or its invite, tells the notification broadcast receiver. */
fun ModuleNameRetriever.Cache.createDismissPendingIntent(event: NotifiableEvent): PendingIntent = (dependencies[3] as NotificationActionIds).let { ids ->
    val intent = NotificationBroadcastReceiver.intent(dependencies[0] as Context, if (event.item.isInvite) ids.dismissInvite else ids.dismissRoom, event)
    PendingIntent.getBroadcast(dependencies[0] as Context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
}
