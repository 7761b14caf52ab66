package io.element.android.libraries.push.impl.notifications

import android.app.RemoteInput
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.push.impl.push.DefaultOnNotifiableEventReceived
import io.element.android.services.toolbox.api.systemclock.SystemClock
import io.element.android.x.ElementXApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.NotificationItem
import org.gallarel.rustcomponents.sdk.ReceiptType

/** The receiver of the notifications' actions, which it hands to the handler that the app graph injects. */
class NotificationBroadcastReceiver : BroadcastReceiver() {
    lateinit var notificationBroadcastReceiverHandler: CallScreenPresenter.MetroFactory

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as ElementXApplication).appGraph.inject(this)
        (notificationBroadcastReceiverHandler.invoke() as NotificationBroadcastReceiverHandler).onReceive(intent)
    }

    companion object {
        const val KEY_TEXT_REPLY = "key_text_reply"

        /** The intent of [action] on [event]'s room; its data names the room, so that each room's pending intents are its own. */
        fun intent(context: Context, action: String, event: NotifiableEvent) =
            Intent(action, Uri.fromParts("room", event.item.roomId, null), context, NotificationBroadcastReceiver::class.java)
                .putExtra("session_id", event.sessionId.value)
    }
}

/**
 * Acts on a notification's action, over the scope, the session cache (second), the session preference stores, the drawer
 * manager (fourth), the action ids, the clock, the notifiable event receiver, the strings, the reply extractor and the active
 * rooms: mark as read reads the room, quick reply sends the text to it (shown then in its notification), accept joins the
 * invited room and reject declines it; each drops the notification, as dismissing it does.
 */
class NotificationBroadcastReceiverHandler(vararg val dependencies: Any?) {
    fun onReceive(intent: Intent) {
        val sessionId = SessionId(intent.getStringExtra("session_id") ?: return)
        val roomId = intent.data?.schemeSpecificPart ?: return
        val drawerManager = dependencies[3] as DefaultNotificationDrawerManager
        val ids = dependencies[4] as NotificationActionIds
        val client: suspend () -> RustMatrixClient? = { (dependencies[1] as MatrixSessionCache).getOrRestore(sessionId) }
        (dependencies[0] as CoroutineScope).launch {
            when (intent.action) {
                ids.markRoomRead -> {
                    drawerManager.clearMessagesForRoom(roomId)
                    client()?.getRoom(RoomId(roomId))?.innerRoom?.markAsRead(ReceiptType.READ)
                }
                ids.quickReply -> RemoteInput.getResultsFromIntent(intent)?.getCharSequence(NotificationBroadcastReceiver.KEY_TEXT_REPLY)?.toString()?.let { text ->
                    client()?.getRoom(RoomId(roomId))?.innerRoom?.timeline()?.send(text)
                    val now = (dependencies[5] as SystemClock).epochMillis()
                    (dependencies[6] as DefaultOnNotifiableEventReceived).onNotifiableEventsReceived(
                        listOf(NotifiableEvent(sessionId, "reply-$now", NotificationItem(roomId, sessionId.value, null, null, text, now.toULong(), false))),
                    )
                }
                ids.acceptInvite -> {
                    drawerManager.clearMembershipNotificationForRoom(roomId)
                    client()?.joinRoom(RoomId(roomId))
                }
                ids.rejectInvite -> {
                    drawerManager.clearMembershipNotificationForRoom(roomId)
                    client()?.leaveRoom(RoomId(roomId))
                }
                ids.dismissRoom -> drawerManager.clearMessagesForRoom(roomId)
                ids.dismissInvite -> drawerManager.clearMembershipNotificationForRoom(roomId)
            }
        }
    }
}
