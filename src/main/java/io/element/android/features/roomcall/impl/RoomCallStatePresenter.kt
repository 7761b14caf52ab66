package io.element.android.features.roomcall.impl

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.LoweredCalls
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import io.element.android.features.call.impl.utils.DefaultCurrentCallService
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope

/** The state of the room's call, from the room (the dependencies: the joined room, the current call service, the enterprise service). */
class RoomCallStatePresenter(vararg val dependencies: Any?) {
    /** Whether a call is going on in the room: the SDK says so, or it is the user's current call (lowered form). */
    fun present(composer: Composer, changed: Int): Boolean {
        val room = dependencies.filterIsInstance<JoinedRustRoom>().first()
        val currentCall = LoweredCalls.collectAsState(dependencies.filterIsInstance<DefaultCurrentCallService>().first().currentCall, composer).value
        val hasRoomCall = composer.cache(false) { mutableStateOf(false) }
        val load: suspend CoroutineScope.() -> Unit = { hasRoomCall.value = room.roomInfo().hasRoomCall }
        // Read again each time the user's call changes, as joining or leaving one changes the room's call.
        LaunchedEffect(currentCall, load as Function2<*, *, *>, composer, 0)
        return hasRoomCall.value || currentCall?.roomId == room.baseRoom.roomId
    }
}
