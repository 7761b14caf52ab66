/*
 * Keeps the room name and topic being edited, seeds both from the room's info once it is read, and
 * enables Save only when something changed. Saving sets only the fields that differ from the
 * loaded values, sends them trimmed, and marks the state saved when every call succeeded.
 * MetroFactory picks between this presenter and DefaultBiometricAuthenticatorManager by classId.
 */
package io.element.android.features.roomdetailsedit.impl

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RoomDetailsEditPresenter(vararg val dependencies: Any?) {
    /**
     * Throws NoSuchElementException if no dependency is a JoinedRustRoom.
     */
    private val room get() = dependencies.filterIsInstance<JoinedRustRoom>().first()

    /**
     * The room's name and topic as the user edits them, starting from the room's; Save gives the room those that
     * changed, through the SDK, and then reports it saved (lowered form).
     */
    fun present(composer: Composer, changed: Int): RoomDetailsEditState {
        // Stays null until the room info has been read, and while it is null Save stays disabled.
        val loaded = composer.cache(false) { mutableStateOf<Pair<String, String>?>(null) }
        val name = composer.cache(false) { mutableStateOf("") }
        val topic = composer.cache(false) { mutableStateOf("") }
        val saved = composer.cache(false) { mutableStateOf(false) }
        val load: suspend CoroutineScope.() -> Unit = {
            val info = room.roomInfo()
            loaded.value = (info.displayName.orEmpty() to info.topic.orEmpty()).also { name.value = it.first; topic.value = it.second }
        }
        // Keyed on the room, so the load runs once per room; when it finishes it overwrites any
        // name or topic typed before it.
        LaunchedEffect(room, load as Function2<*, *, *>, composer, 0)
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        val original = loaded.value
        return RoomDetailsEditState(
            roomName = name.value,
            roomTopic = topic.value,
            saveButtonEnabled = original != null && name.value.isNotBlank() && (name.value to topic.value) != original,
            saved = saved.value,
        ) { event ->
            when (event) {
                is RoomDetailsEditEvent.UpdateRoomName -> name.value = event.name
                is RoomDetailsEditEvent.UpdateRoomTopic -> topic.value = event.topic
                RoomDetailsEditEvent.Save -> scope.launch {
                    // Compares the untrimmed text but sends it trimmed: with "Team" loaded, "Team
                    // " counts as changed and setName("Team") is sent.
                    val renamed = if (name.value != original?.first) room.setName(name.value.trim()).isSuccess else true
                    val retopicked = if (topic.value != original?.second) room.setTopic(topic.value.trim()).isSuccess else true
                    // If either call fails, saved stays false and no error is shown. A second Save
                    // resends every field that still differs from the loaded values, including one
                    // that already succeeded.
                    if (renamed && retopicked) saved.value = true
                }
            }
        }
    }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = when (classId) {
            // classId 1 builds DefaultBiometricAuthenticatorManager; every other value builds this
            // presenter.
            1 -> DefaultBiometricAuthenticatorManager(*dependencies())
            else -> RoomDetailsEditPresenter(*dependencies())
        }
    }
}
