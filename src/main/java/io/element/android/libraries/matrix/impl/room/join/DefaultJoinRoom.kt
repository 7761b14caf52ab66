package io.element.android.libraries.matrix.impl.room.join

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.RustMatrixClient

/** Joins rooms through the session's client, the first dependency. */
class DefaultJoinRoom(vararg val dependencies: Any?) {
    suspend operator fun invoke(roomId: RoomId): Result<Unit> = (dependencies[0] as RustMatrixClient).joinRoom(roomId)
}
