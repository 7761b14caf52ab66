package io.element.android.features.home.impl

import io.element.android.features.home.impl.roomlist.RoomListState
import io.element.android.libraries.matrix.api.spaces.SpaceRoom

/**
 * What the home screen shows: the tab selected in its navigation bar, the room list of the Chats tab and the spaces of
 * the Spaces tab; its events go to [eventSink].
 */
class HomeState(
    val currentHomeNavigationBarItem: HomeNavigationBarItem,
    val roomListState: RoomListState,
    val spaces: List<SpaceRoom>,
    val eventSink: (HomeEvent) -> Unit,
)
