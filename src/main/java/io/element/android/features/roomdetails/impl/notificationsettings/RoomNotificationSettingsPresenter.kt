/*
 * Loads a joined room's notification settings and the matching default mode from the notification
 * settings service into Compose state, and returns them with an event sink. Each event runs a
 * change on the service in a cached coroutine scope. It then bumps a counter that keys the load
 * effect, so the settings are read again after every change. The room's direct flag is read on
 * each load and decides which default mode is asked for. Factory.Impl builds the presenter from a
 * ShareNode.MetroFactory by invoking its presenterFactory and roomSelectEntryPoint and casting the
 * results.
 */
package io.element.android.features.roomdetails.impl.notificationsettings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import io.element.android.features.share.impl.ShareNode
import io.element.android.libraries.matrix.impl.notificationsettings.RustNotificationSettingsService
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.RoomNotificationMode
import org.gallarel.rustcomponents.sdk.RoomNotificationSettings

/** The room's notification mode, its own or the default one, and the default mode (of direct chats for a direct room); changes go to the session's push rules. */
class RoomNotificationSettingsPresenter(private val room: JoinedRustRoom, private val service: RustNotificationSettingsService) {
    /** The settings, read again after each change (lowered form). */
    fun present(composer: Composer, changed: Int): RoomNotificationSettingsState {
        val settings = composer.cache(false) { mutableStateOf<RoomNotificationSettings?>(null) }
        val defaultMode = composer.cache(false) { mutableStateOf<RoomNotificationMode?>(null) }
        // Load counter whose value keys the effect below, so each increment restarts the load.
        val loads = composer.cache(false) { mutableIntStateOf(0) }
        val roomId = room.baseRoom.roomId
        // Both queries pass isEncrypted = false. getOrNull turns a failed query into null, which
        // the state shows the same way as not yet loaded.
        val load: suspend CoroutineScope.() -> Unit = {
            val isOneToOne = room.roomInfo().isDirect
            settings.value = service.getRoomNotificationSettings(roomId, isEncrypted = false, isOneToOne = isOneToOne).getOrNull()
            defaultMode.value = service.getDefaultRoomNotificationMode(isEncrypted = false, isOneToOne = isOneToOne).getOrNull()
        }
        LaunchedEffect(loads.intValue, load as Function2<*, *, *>, composer, 0)
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        return RoomNotificationSettingsState(settings.value, defaultMode.value) { event ->
            scope.launch {
                when (event) {
                    is RoomNotificationSettingsEvent.ChangeMode -> service.setRoomNotificationMode(roomId, event.mode)
                    RoomNotificationSettingsEvent.RestoreDefault -> service.restoreDefaultRoomNotificationMode(roomId)
                }
                // Runs after the service call returns, whatever its outcome, so a failed change
                // still triggers a reload that shows the unchanged settings.
                loads.intValue++
            }
        }
    }

    /** Assisted factory of [RoomNotificationSettingsPresenter]; [Impl] holds the holder of the room's and the service's providers. */
    interface Factory {
        fun create(): RoomNotificationSettingsPresenter

        class Impl(val delegateFactory: Any?) : Factory {
            /**
             * The cast throws ClassCastException if the delegate is of any other type.
             */
            override fun create() = (delegateFactory as ShareNode.MetroFactory).let {
                RoomNotificationSettingsPresenter(it.presenterFactory.invoke() as JoinedRustRoom, it.roomSelectEntryPoint.invoke() as RustNotificationSettingsService)
            }
        }
    }
}
