package io.element.android.services.appnavstate.impl

import kotlinx.coroutines.flow.MutableStateFlow

/** Where the app's navigation is, over the foreground state service and the scope: the room on screen, none while no room shows. */
class DefaultAppNavigationStateService(vararg val dependencies: Any?) {
    val currentRoomId = MutableStateFlow<String?>(null)

    fun onNavigateToRoom(roomId: String) {
        currentRoomId.value = roomId
    }

    fun onLeavingRoom(roomId: String) {
        currentRoomId.compareAndSet(roomId, null)
    }
}
