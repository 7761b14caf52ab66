package io.element.android.libraries.matrix.impl.spaces

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.RustMatrixClient

/** The session's spaces; its client comes first in [dependencies]. */
class RustSpaceService(vararg val dependencies: Any?) {
    /** The room list of the space [spaceId], which loads the space's rooms when asked for them. */
    fun spaceRoomList(spaceId: RoomId): RustSpaceRoomList = RustSpaceRoomList(spaceId, (dependencies[0] as RustMatrixClient).innerClient.spaceService())

    /** Takes the room [childId] out of the space [spaceId]; a refusal of the SDK comes back in the Result. */
    suspend fun removeChildFromSpace(spaceId: RoomId, childId: RoomId): Result<Unit> =
        runCatching { (dependencies[0] as RustMatrixClient).innerClient.spaceService().removeChildFromSpace(childId.value, spaceId.value) }

    /** Puts the room [childId] in the space [spaceId]; a refusal of the SDK comes back in the Result. */
    suspend fun addChildToSpace(spaceId: RoomId, childId: RoomId): Result<Unit> =
        runCatching { (dependencies[0] as RustMatrixClient).innerClient.spaceService().addChildToSpace(childId.value, spaceId.value) }
}
