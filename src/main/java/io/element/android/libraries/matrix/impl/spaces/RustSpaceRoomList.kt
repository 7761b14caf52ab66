package io.element.android.libraries.matrix.impl.spaces

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.spaces.SpaceRoom
import org.gallarel.rustcomponents.sdk.SpaceService

/** The room list of one space: its id, then the SDK's space service, in [dependencies]. */
class RustSpaceRoomList(vararg val dependencies: Any?) {
    val spaceId get() = dependencies[0] as RoomId

    /** The space's rooms, as the SDK gives them now. */
    suspend fun rooms(): List<SpaceRoom> = (dependencies[1] as SpaceService).spaceRoomList(spaceId.value).rooms().map(SpaceRoomMapper()::map)
}
