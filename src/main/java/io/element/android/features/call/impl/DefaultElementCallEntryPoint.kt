package io.element.android.features.call.impl

import android.content.Context
import android.content.Intent
import io.element.android.features.call.api.CallData
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.features.call.impl.utils.DefaultActiveCallManager

class DefaultElementCallEntryPoint(vararg val dependencies: Any?) {
    /** Opens the call screen for [callData]; the app context is the first dependency, the active call manager the second. */
    fun startCall(callData: CallData) {
        val context = dependencies[0] as Context
        context.startActivity(
            Intent(context, ElementCallActivity::class.java).putExtra("callData", callData).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }

    /** Rings for the call of [callData] that the notify event [eventId] of [senderName] in [roomName] starts. */
    fun handleIncomingCall(callData: CallData, eventId: String, senderName: String, roomName: String, timestamp: Long) =
        (dependencies[1] as DefaultActiveCallManager).registerIncomingCall(callData, eventId, senderName, roomName, timestamp)
}
