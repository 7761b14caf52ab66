package io.element.android.features.rolesandpermissions.impl.permissions

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode
import io.element.android.libraries.matrix.api.room.RoomMember

/** The room permissions editor's content (lowered form), which the optimizer's holder of the screen composes. */
object ChangeRoomPermissionsViewKt {
    /**
     * Back (which completes with no change), then for each permission its label and a check box per role that may take
     * it (Admins, Moderators, Everyone), the one it takes checked, and Save, which completes with the change saved.
     */
    @JvmStatic
    fun ChangeRoomPermissionsContent(state: ChangeRoomPermissionsState, onComplete: (Boolean) -> Unit, composer: Composer) {
        emitNode(composer, "BackButton", "back", onClick = { onComplete(false) })
        composer.startReplaceGroup(-1040211153)
        state.levels?.let { levels ->
            for (permission in RoomPermission.entries) {
                emitNode(composer, "Text", permission.label)
                for ((label, role) in listOf("Admins" to RoomMember.Role.ADMIN, "Moderators" to RoomMember.Role.MODERATOR, "Everyone" to RoomMember.Role.USER)) {
                    emitNode(composer, "Checkbox", label, onClick = { state.eventSink(ChangeRoomPermissionsEvent.ChangeLevel(permission, role.powerLevel)) },
                        checked = permission.get(levels) == role.powerLevel)
                }
            }
        }
        composer.endReplaceGroup()
        emitNode(composer, "Button", "Save", state.hasChanges, onClick = { state.eventSink(ChangeRoomPermissionsEvent.Save) })
    }
}
