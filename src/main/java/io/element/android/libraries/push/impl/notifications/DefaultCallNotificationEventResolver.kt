package io.element.android.libraries.push.impl.notifications

import io.element.android.features.call.api.CallData
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId
import org.gallarel.rustcomponents.sdk.NotificationItem

/** Resolves calls' notify events, over the strings, the app's foreground state and the session cache. */
class DefaultCallNotificationEventResolver(vararg val dependencies: Any?) {
    /** The call that [item], an event of [sessionId]'s session, rings for when it is a call's notify event; else null. */
    fun resolveCall(sessionId: SessionId, item: NotificationItem): CallData? =
        if (item.isCallNotify) CallData(sessionId, RoomId(item.roomId), isAudioCall = false) else null
}
