package io.element.android.features.roomdirectory.impl.root

import org.gallarel.rustcomponents.sdk.RoomDescription

/** The room directory: the typed search, the rooms found, whether more may be loaded; events go to [eventSink]. */
class RoomDirectoryState(val query: String, val rooms: List<RoomDescription>, val displayLoadMore: Boolean, val eventSink: (RoomDirectoryEvent) -> Unit)

/** What the room directory asks of its presenter. */
sealed interface RoomDirectoryEvent {
    data class Search(val query: String) : RoomDirectoryEvent

    data object LoadMore : RoomDirectoryEvent
}
