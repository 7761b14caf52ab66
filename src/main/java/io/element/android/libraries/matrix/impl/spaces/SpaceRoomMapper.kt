package io.element.android.libraries.matrix.impl.spaces

import io.element.android.libraries.matrix.api.spaces.SpaceRoom
import org.gallarel.rustcomponents.sdk.SpaceRoom as RustSpaceRoom

/** Maps the SDK's space rooms to the app's. */
class SpaceRoomMapper {
    fun map(spaceRoom: RustSpaceRoom): SpaceRoom = SpaceRoom(spaceRoom.roomId, spaceRoom.name)
}
