package io.element.android.features.space.impl.root

import android.content.Context
import androidx.compose.animation.TransformScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.features.preferences.impl.tasks.DefaultClearCacheUseCase
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.api.spaces.SpaceRoom
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.spaces.RustSpaceService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The space screen's presenter, which its node factory reads as a LoggedInPresenter: over the space's room list, then
 * the space's room, the client and the screen's other services, in [dependencies].
 */
class SpacePresenter(vararg dependencies: Any?) : LoggedInPresenter(*dependencies) {
    /**
     * The space screen's state (lowered form): the space, with its name as the SDK gives it each time the screen shows,
     * and its rooms once its room list has loaded them; the space's creator may edit its rooms: pick some and take them
     * out of the space through the space service.
     */
    override fun present(composer: Composer, changed: Int): SpaceState {
        val spaceRoomList = dependencies[0] as RustSpaceRoomList
        val space = (dependencies[1] as JoinedRustRoom).baseRoom
        val children = composer.cache(false) { mutableStateOf<List<SpaceRoom>?>(null) }
        val selected = composer.cache(false) { mutableStateOf<Set<String>?>(null) }
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        val name = composer.cache(false) { mutableStateOf(space.roomInfo?.displayName) }
        val load: suspend CoroutineScope.() -> Unit = {
            children.value = spaceRoomList.rooms()
            name.value = space.innerRoom?.roomInfo()?.displayName ?: name.value
        }
        LaunchedEffect(spaceRoomList, load as Function2<*, *, *>, composer, 0)
        val canEdit = space.roomInfo?.creator == (dependencies[2] as RustMatrixClient).sessionId.value
        val spaceInfo = SpaceRoom(space.roomId.value, name.value)
        return SpaceState(spaceInfo, children.value.orEmpty(), children.value == null, canEdit, selected.value) { event ->
            when (event) {
                is SpaceEvents.ToggleRoom -> selected.value = selected.value.orEmpty().let { if (event.roomId in it) it - event.roomId else it + event.roomId }
                SpaceEvents.ExitManageMode -> selected.value = null
                SpaceEvents.RemoveSelectedRooms -> scope.launch {
                    selected.value.orEmpty().forEach { dependencies.filterIsInstance<RustSpaceService>().first().removeChildFromSpace(space.roomId, RoomId(it)) }
                    selected.value = null
                    children.value = spaceRoomList.rooms()
                }
            }
        }
    }

    /**
     * Metro factory of two bindings with no selector, told apart by their first argument: over a
     * space room list it makes the space presenter (a LoggedInPresenter, as its node factory reads
     * it), over the context the clear-cache use case, over the client the join-room presenter (a
     * holder of its eight providers).
     */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = dependencies().let {
            when (it.firstOrNull()) {
                is RustSpaceRoomList -> SpacePresenter(*it)
                is Context -> DefaultClearCacheUseCase(*it)
                is RustMatrixClient -> with(providers) { TransformScopeImpl(get(0), get(1), get(2), get(3), get(4), get(5), get(6), get(7)) }
                else -> SpacePresenter(*it)
            }
        }
    }
}
