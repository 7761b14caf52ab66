package io.element.android.features.rolesandpermissions.impl.permissions

import org.gallarel.rustcomponents.sdk.RoomPowerLevels

/** What the room permissions editor shows: the levels as edited (none while they load), whether they changed, and whether they saved. */
class ChangeRoomPermissionsState(
    val levels: RoomPowerLevels?,
    val hasChanges: Boolean,
    val saved: Boolean,
    val eventSink: (ChangeRoomPermissionsEvent) -> Unit,
)

sealed interface ChangeRoomPermissionsEvent {
    /** Sets the level that [permission] takes. */
    data class ChangeLevel(val permission: RoomPermission, val powerLevel: Long) : ChangeRoomPermissionsEvent
    data object Save : ChangeRoomPermissionsEvent
}

/** A room action whose power level the editor sets, with its label and how it reads and changes the levels. */
enum class RoomPermission(val label: String, val get: (RoomPowerLevels) -> Long, val set: RoomPowerLevels.(Long) -> RoomPowerLevels) {
    Invite("Invite people", { it.invite }, { copy(invite = it) }),
    Kick("Remove people", { it.kick }, { copy(kick = it) }),
    Ban("Ban people", { it.ban }, { copy(ban = it) }),
    Redact("Remove messages", { it.redact }, { copy(redact = it) }),
    RoomName("Change the room name", { it.roomName }, { copy(roomName = it) }),
    RoomTopic("Change the topic", { it.roomTopic }, { copy(roomTopic = it) }),
}
