package io.element.android.features.call.api

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId

/** The call to start: in which session and room, and whether it is voice only. */
data class CallData(val sessionId: SessionId, val roomId: RoomId, val isAudioCall: Boolean) : java.io.Serializable
