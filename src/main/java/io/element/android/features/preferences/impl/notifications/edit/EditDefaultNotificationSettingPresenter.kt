package io.element.android.features.preferences.impl.notifications.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.notificationsettings.RustNotificationSettingsService
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.RoomNotificationMode

class EditDefaultNotificationSettingPresenter(
    private val isOneToOne: Boolean,
    private val service: RustNotificationSettingsService,
    private val roomListService: RustRoomListService,
) {
    /**
     * The default mode of direct chats ([isOneToOne]) or group chats, and the rooms of that kind whose own mode differs
     * from it, with their modes; both read again after a pick sets the default (lowered form). A room is a direct chat
     * where the SDK's room info says so.
     */
    fun present(composer: Composer, changed: Int): EditDefaultNotificationSettingState {
        val mode = composer.cache(false) { mutableStateOf<RoomNotificationMode?>(null) }
        val rooms = composer.cache(false) { mutableStateOf<List<Triple<RoomId, String, RoomNotificationMode>>>(emptyList()) }
        val loads = composer.cache(false) { mutableIntStateOf(0) }
        val load: suspend CoroutineScope.() -> Unit = {
            val default = service.getDefaultRoomNotificationMode(isEncrypted = false, isOneToOne = isOneToOne).getOrNull()
            val ruled = service.getRoomsWithUserDefinedRules().getOrDefault(emptyList())
            val client = roomListService.dependencies[0] as RustMatrixClient
            rooms.value = client.innerClient.rooms().map { it.roomInfo() }.filter { it.id in ruled && it.isDirect == isOneToOne }.mapNotNull { info ->
                service.getRoomNotificationSettings(RoomId(info.id), false, isOneToOne).getOrNull()?.mode?.takeIf { it != default }?.let { Triple(RoomId(info.id), info.displayName ?: info.id, it) }
            }
            mode.value = default
        }
        LaunchedEffect(loads.intValue, load as Function2<*, *, *>, composer, 0)
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        return EditDefaultNotificationSettingState(isOneToOne, mode.value, rooms.value) { picked ->
            scope.launch { service.setDefaultRoomNotificationMode(picked, isOneToOne); loads.intValue++ }
        }
    }

    /** Assisted factory of [EditDefaultNotificationSettingPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        /** The optimizer filed the notification settings service and the room list service in the not-logged-in flow node's Metro factory. */
        class Impl(val delegateFactory: Any?) : Factory {
            fun create(isOneToOne: Boolean) = (delegateFactory as NotLoggedInFlowNode.MetroFactory).let {
                EditDefaultNotificationSettingPresenter(isOneToOne, it.imageLoaderHolder() as RustNotificationSettingsService, it.analyticsColdStartWatcher() as RustRoomListService)
            }
        }
    }
}
