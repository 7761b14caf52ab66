package io.element.android.features.call.impl.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import io.element.android.features.call.api.CallData
import io.element.android.features.call.impl.receivers.DeclineCallBroadcastReceiver
import io.element.android.features.call.impl.ui.IncomingCallActivity
import io.element.android.libraries.matrix.api.MatrixClientProvider
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The call the user is in or is rung for, over the app context, the notification manager, the session cache and the
 * current call service (among the dependencies).
 */
class DefaultActiveCallManager(vararg val dependencies: Any?) {
    private val context get() = dependencies[0] as Context
    private val notificationManager get() = dependencies.filterIsInstance<NotificationManagerCompat>().first()
    private val currentCallService get() = dependencies.filterIsInstance<DefaultCurrentCallService>().first()
    private val handler = Handler(Looper.getMainLooper())
    private val timeout = Runnable { incomingCallTimedOut() }

    /** A call that rings: its call, the id of its notify event, who calls and in which room. */
    class RingingCall(val callData: CallData, val eventId: String, val senderName: String, val roomName: String)

    /** The call that rings now, if one does. */
    private var ringingCall: RingingCall? = null

    /** Told on the main thread when a ring stops (answered, declined or missed): the incoming call screens that show it. */
    val ringStoppedListeners = CopyOnWriteArrayList<() -> Unit>()

    /**
     * Rings for an incoming call: a ringing notification that opens the incoming call screen (also full screen) and
     * offers Decline, until it is answered, declined, or unanswered after [RINGING_TIMEOUT_MS], a missed call.
     */
    fun registerIncomingCall(callData: CallData, eventId: String, senderName: String, roomName: String, timestamp: Long) {
        ringingCall = RingingCall(callData, eventId, senderName, roomName)
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        val screen = Intent(context, IncomingCallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("callData", callData)
            .putExtra("senderName", senderName).putExtra("roomName", roomName)
        val open = PendingIntent.getActivity(context, 0, screen, flags)
        val decline = PendingIntent.getBroadcast(context, 0, Intent(context, DeclineCallBroadcastReceiver::class.java), flags)
        context.getSystemService(NotificationManager::class.java)!!
            .createNotificationChannel(NotificationChannel(CHANNEL, "Calls", NotificationManager.IMPORTANCE_HIGH))
        val notification = Notification.Builder(context, CHANNEL).setSmallIcon(android.R.drawable.sym_call_incoming)
            .setContentTitle(roomName).setContentText("$senderName is calling").setCategory(Notification.CATEGORY_CALL).setWhen(timestamp)
            .setOngoing(true).setContentIntent(open).setFullScreenIntent(open, true)
            .addAction(Notification.Action.Builder(null, "Decline", decline).build()).build()
        notificationManager.notify(null, RINGING_ID, notification)
        handler.removeCallbacks(timeout)
        handler.postDelayed(timeout, RINGING_TIMEOUT_MS)
    }

    /** Stops the ring: its notification goes, it no longer times out. */
    fun stopRinging() {
        ringingCall = null
        handler.removeCallbacks(timeout)
        notificationManager.cancel(null, RINGING_ID)
        ringStoppedListeners.forEach { handler.post(it) }
    }

    /** Declines the ringing call: the ring stops and the SDK declines it in its room. */
    suspend fun declineCall() {
        val call = ringingCall ?: return
        stopRinging()
        val client = dependencies.filterIsInstance<MatrixClientProvider>().first().getOrNull(call.callData.sessionId)
        client?.getRoom(call.callData.roomId)?.innerRoom?.declineCall(call.eventId)
    }

    /** An unanswered ring ends as a missed call, which a notification tells of. */
    private fun incomingCallTimedOut() {
        val call = ringingCall ?: return
        stopRinging()
        val notification = Notification.Builder(context, CHANNEL).setSmallIcon(android.R.drawable.sym_call_missed)
            .setContentTitle(call.roomName).setContentText("Missed call from ${call.senderName}").build()
        notificationManager.notify(call.callData.roomId.value, MISSED_ID, notification)
    }

    /** The user joined the call of [callData]: it is the current call, and a ring for it stops. */
    fun joinedCall(callData: CallData) {
        if (ringingCall?.callData == callData) stopRinging()
        currentCallService.currentCall.value = callData
    }

    /** The user left the call of [callData]. */
    fun hungUpCall(callData: CallData) {
        currentCallService.currentCall.compareAndSet(callData, null)
    }

    /** The ring's channel, its notifications' ids, and how long it rings. */
    companion object {
        const val CHANNEL = "RINGING_CALL"
        const val RINGING_ID = 1001
        const val MISSED_ID = 1002
        const val RINGING_TIMEOUT_MS = 90_000L
    }
}
