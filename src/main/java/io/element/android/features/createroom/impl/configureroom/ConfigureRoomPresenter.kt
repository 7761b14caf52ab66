package io.element.android.features.createroom.impl.configureroom

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.NodeChain
import dev.zacsweers.metro.Provider
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.spaces.RustSpaceService
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

class ConfigureRoomPresenter(vararg val dependencies: Any?) {
    /**
     * The new room's settings (lowered form): its name, kept in [roomName], and the room once created (through the
     * client, the first dependency) with [invites] invited, as a space where [isSpace], and put in the space [parentSpaceId] where one is given:
     * null before, then its id or the failure.
     */
    fun present(roomName: MutableState<String>, invites: List<UserId>, parentSpaceId: RoomId?, isSpace: Boolean, composer: Composer, changed: Int): ConfigureRoomState {
        val createRoomAction = composer.cache(false) { mutableStateOf<Result<RoomId>?>(null) }
        val scope = composer.cache(false) { createCompositionCoroutineScope(EmptyCoroutineContext, composer) }
        return ConfigureRoomState(roomName.value, createRoomAction.value) { event ->
            when (event) {
                is ConfigureRoomEvent.RoomNameChanged -> roomName.value = event.name
                ConfigureRoomEvent.CreateRoom -> scope.launch {
                    val client = dependencies[0] as RustMatrixClient
                    createRoomAction.value = client.createRoom(roomName.value.trim(), invites, isSpace).mapCatching { roomId ->
                        parentSpaceId?.let { RustSpaceService(client).addChildToSpace(it, roomId).getOrThrow() }
                        roomId
                    }
                }
            }
        }
    }

    /** Assisted factory of [ConfigureRoomPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory {
            /** The presenter over the client, the second of the holder's providers. */
            fun create() = ConfigureRoomPresenter(((delegateFactory as NodeChain).dependencies[1] as Provider<*>).invoke())
        }
    }
}

/** The new room's name and its creation; events go to [eventSink]. */
class ConfigureRoomState(val roomName: String, val createRoomAction: Result<RoomId>?, val eventSink: (ConfigureRoomEvent) -> Unit)

/** What the room settings ask of their presenter. */
sealed interface ConfigureRoomEvent {
    data class RoomNameChanged(val name: String) : ConfigureRoomEvent

    data object CreateRoom : ConfigureRoomEvent
}
