package io.element.android.features.rolesandpermissions.impl.roles

import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.room.RoomMember

/** The role's screen: the joined members, who is selected to hold the role, whether that changed, and whether it saved. */
class ChangeRolesState(
    val role: RoomMember.Role,
    val members: List<RoomMember>,
    val selectedUsers: Set<UserId>,
    val hasPendingChanges: Boolean,
    val saved: Boolean,
    val eventSink: (ChangeRolesEvent) -> Unit,
)

sealed interface ChangeRolesEvent {
    data class ToggleMember(val userId: UserId) : ChangeRolesEvent
    data object Save : ChangeRolesEvent
}
