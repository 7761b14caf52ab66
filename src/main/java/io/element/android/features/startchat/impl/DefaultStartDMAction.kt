package io.element.android.features.startchat.impl

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient

/** Starts direct chats through the session's client, the first dependency. */
class DefaultStartDMAction(vararg val dependencies: Any?) {
    /** Creates a direct chat with [userId] invited, and gives its id. */
    suspend fun execute(userId: UserId): Result<RoomId> = (dependencies[0] as RustMatrixClient).createRoom(null, listOf(userId), isDirect = true)
}
