package io.element.android.features.startchat.impl.root

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId

/** The start chat screen: the typed search, the users found, the direct chat being started; events go to [eventSink]. */
class StartChatState(val query: String, val results: List<UserId>, val startDmAction: Result<RoomId>?, val eventSink: (StartChatEvent) -> Unit)

/** What the start chat screen asks of its presenter. */
sealed interface StartChatEvent {
    data class UpdateQuery(val query: String) : StartChatEvent

    data class StartDM(val userId: UserId) : StartChatEvent

    data object ClearStartDMState : StartChatEvent
}
