package io.element.android.features.space.impl.addroom

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.libraries.matrix.impl.spaces.RustSpaceService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.RoomInfo

/** Adds rooms to a space: its room list, the space service and the factory of the rooms' data source, in [dependencies]. */
class AddRoomToSpacePresenter(vararg val dependencies: Any?) {
    /**
     * The add-rooms screen's state (lowered form): the rooms the data source finds for the space, the ones picked, and
     * whether they were put in the space through the space service.
     */
    fun present(composer: Composer, changed: Int): AddRoomToSpaceState {
        val dataSource = composer.cache(false) { (dependencies[2] as AddRoomToSpaceSearchDataSource.Factory.Impl).create() }
        val rooms = composer.cache(false) { mutableStateOf<List<RoomInfo>>(emptyList()) }
        val selected = composer.cache(false) { mutableStateOf<Set<String>>(emptySet()) }
        val saved = composer.cache(false) { mutableStateOf(false) }
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        val load: suspend CoroutineScope.() -> Unit = { rooms.value = dataSource.rooms() }
        LaunchedEffect(dataSource, load as Function2<*, *, *>, composer, 0)
        return AddRoomToSpaceState(rooms.value, selected.value, saved.value) { event ->
            when (event) {
                is AddRoomToSpaceEvents.ToggleRoom -> selected.value = selected.value.let { if (event.roomId in it) it - event.roomId else it + event.roomId }
                AddRoomToSpaceEvents.Save -> scope.launch {
                    val spaceId = (dependencies[0] as RustSpaceRoomList).spaceId
                    selected.value.forEach { (dependencies[1] as RustSpaceService).addChildToSpace(spaceId, RoomId(it)) }
                    saved.value = true
                }
            }
        }
    }
}

/** What the add-rooms screen shows: the rooms the space may take, the ones picked, and whether they were added. */
class AddRoomToSpaceState(val rooms: List<RoomInfo>, val selectedRoomIds: Set<String>, val saved: Boolean, val eventSink: (AddRoomToSpaceEvents) -> Unit)

/** What the add-rooms screen asks of its presenter. */
sealed interface AddRoomToSpaceEvents {
    /** Picks the room, or drops it when picked. */
    data class ToggleRoom(val roomId: String) : AddRoomToSpaceEvents

    /** Puts the picked rooms in the space. */
    data object Save : AddRoomToSpaceEvents
}
