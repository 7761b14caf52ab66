package io.element.android.features.rolesandpermissions.impl.permissions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import io.element.android.features.poll.impl.history.PollHistoryPresenter
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.RoomPowerLevels

/**
 * The room permissions editor's presenter. The optimizer merged its class into [PollHistoryPresenter], which its node
 * factory builds over the room and the analytics service; this presents over that presenter's dependencies.
 */
class ChangeRoomPermissionsPresenter(private val merged: PollHistoryPresenter) {
    private val room get() = merged.dependencies.filterIsInstance<JoinedRustRoom>().first()

    /** The room's power levels as the user edits them; Save applies them through the SDK (lowered form). */
    fun present(composer: Composer, changed: Int): ChangeRoomPermissionsState {
        val loaded = composer.cache(false) { mutableStateOf<RoomPowerLevels?>(null) }
        val edited = composer.cache(false) { mutableStateOf<RoomPowerLevels?>(null) }
        val saved = composer.cache(false) { mutableStateOf(false) }
        val load: suspend CoroutineScope.() -> Unit = { loaded.value = room.powerLevels().getOrNull().also { edited.value = it } }
        LaunchedEffect(room, load as Function2<*, *, *>, composer, 0)
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        return ChangeRoomPermissionsState(edited.value, edited.value != loaded.value, saved.value) { event ->
            when (event) {
                is ChangeRoomPermissionsEvent.ChangeLevel -> edited.value = edited.value?.let { with(event.permission) { it.set(event.powerLevel) } }
                ChangeRoomPermissionsEvent.Save -> scope.launch {
                    val result = edited.value?.let { room.applyPowerLevelChanges(it) }
                    if (result?.isSuccess != false) saved.value = true
                }
            }
        }
    }
}
