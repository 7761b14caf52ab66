package io.element.android.features.space.impl.root

import io.element.android.libraries.matrix.api.spaces.SpaceRoom

/**
 * What the space screen shows: the space, its [children] loaded so far and whether more are to come, whether the
 * account may edit the space's rooms, and while it manages them the rooms it picked for removal (null otherwise).
 */
data class SpaceState(
    val spaceInfo: SpaceRoom,
    val children: List<SpaceRoom>,
    val hasMoreToLoad: Boolean,
    val canEditSpaceGraph: Boolean,
    val selectedRoomIds: Set<String>? = null,
    val eventSink: (SpaceEvents) -> Unit = {},
)

/** What the space screen asks of its presenter. */
sealed interface SpaceEvents {
    /** Picks the room, or drops it when picked; the first pick starts managing the space's rooms. */
    data class ToggleRoom(val roomId: String) : SpaceEvents

    data object ExitManageMode : SpaceEvents

    /** Takes the picked rooms out of the space. */
    data object RemoveSelectedRooms : SpaceEvents
}
