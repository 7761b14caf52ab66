package io.element.android.features.reportroom.impl

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.restartable
import io.element.android.features.logout.impl.LogoutNode
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReportRoomPresenter(vararg val dependencies: Any?) : Presenter<Any?> {
    /** The first dependency: the room alias to resolve, or the encryption service where that comes first. */
    val roomId get() = dependencies[0]

    /** The second dependency: the client that resolves the alias. */
    val matrixClient get() = dependencies[1]

    /** Restarts with the typed room address and its listener (lowered form); it resolves nothing itself. */
    fun RoomAddressStateEffect(address: String, onChange: Function1<*, *>, composer: Composer, changed: Int) =
        restartable(composer, 1624283617, ComposerModeViewKtLambda(this, address, onChange, changed, 9)) {}

    /**
     * The report of the room [roomId] through the session's [matrixClient] (lowered form): the reason as typed, whether
     * the user also leaves the room, and whether the report went; Report sends it, then leaves when asked to.
     */
    fun present(composer: Composer, changed: Int): ReportRoomState {
        val reason = composer.cache(false) { mutableStateOf("") }
        val leave = composer.cache(false) { mutableStateOf(false) }
        val reported = composer.cache(false) { mutableStateOf(false) }
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        return ReportRoomState(reason.value, leave.value, reported.value) { event ->
            when (event) {
                is ReportRoomEvent.UpdateReason -> reason.value = event.reason
                ReportRoomEvent.ToggleLeaveRoom -> leave.value = !leave.value
                ReportRoomEvent.Report -> scope.launch {
                    val client = matrixClient as RustMatrixClient
                    client.getRoom(roomId as RoomId)?.let { JoinedRustRoom(it).reportRoom(reason.value.trim().ifEmpty { null }) }
                    if (leave.value) client.leaveRoom(roomId as RoomId)
                    reported.value = true
                }
            }
        }
    }

    /** Assisted factory of [ReportRoomPresenter]; [Impl] holds the holder of the client's provider. */
    interface Factory {
        fun create(roomId: RoomId): ReportRoomPresenter

        class Impl(val delegateFactory: Any?) : Factory {
            override fun create(roomId: RoomId) =
                ReportRoomPresenter(roomId, ((delegateFactory as LogoutNode.MetroFactory).presenter as DefaultAudioFocus.MetroFactory).invoke().let { it as DefaultAudioFocus }.dependencies[0])
        }
    }
}
