package io.element.android.libraries.matrix.impl.notificationsettings

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import org.gallarel.rustcomponents.sdk.RoomNotificationMode
import org.gallarel.rustcomponents.sdk.RoomNotificationSettings

/** The session's notification settings, through the SDK client's push rules: a room's mode, its own or the default one. */
class RustNotificationSettingsService(private val client: RustMatrixClient) {
    private suspend fun settings() = client.innerClient.getNotificationSettings()

    suspend fun getRoomNotificationSettings(roomId: RoomId, isEncrypted: Boolean, isOneToOne: Boolean): Result<RoomNotificationSettings> =
        runCatching { settings().getRoomNotificationSettings(roomId.value, isEncrypted, isOneToOne) }

    suspend fun getDefaultRoomNotificationMode(isEncrypted: Boolean, isOneToOne: Boolean): Result<RoomNotificationMode> =
        runCatching { settings().getDefaultRoomNotificationMode(isEncrypted, isOneToOne) }

    /** Gives the room a mode of its own. */
    suspend fun setRoomNotificationMode(roomId: RoomId, mode: RoomNotificationMode): Result<Unit> =
        runCatching { settings().setRoomNotificationMode(roomId.value, mode) }

    /** Drops the room's own mode: it follows the default again. */
    suspend fun restoreDefaultRoomNotificationMode(roomId: RoomId): Result<Unit> =
        runCatching { settings().restoreDefaultRoomNotificationMode(roomId.value) }

    /** Sets the default mode of group chats, or of direct chats, encrypted or not. */
    suspend fun setDefaultRoomNotificationMode(mode: RoomNotificationMode, isOneToOne: Boolean): Result<Unit> =
        runCatching { listOf(false, true).forEach { settings().setDefaultRoomNotificationMode(it, isOneToOne, mode) } }

    /** The ids of the rooms that have a mode of their own. */
    suspend fun getRoomsWithUserDefinedRules(): Result<List<String>> = runCatching { settings().getRoomsWithUserDefinedRules() }
}
