package io.element.android.features.invite.impl

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient

/** Declines invites through the session's client, the first dependency; [blockUser], when given, is ignored after. */
class DefaultDeclineInvite(vararg val dependencies: Any?) {
    suspend operator fun invoke(roomId: RoomId, blockUser: UserId? = null): Result<Unit> {
        val client = dependencies[0] as RustMatrixClient
        return client.leaveRoom(roomId).mapCatching { blockUser?.let { client.ignoreUser(it).getOrThrow() } }
    }
}
