package io.element.android.features.invite.impl

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.RustMatrixClient

/** Declines invites through the session's client, the first dependency. */
class DefaultDeclineInvite(vararg val dependencies: Any?) {
    suspend operator fun invoke(roomId: RoomId): Result<Unit> = (dependencies[0] as RustMatrixClient).leaveRoom(roomId)
}
