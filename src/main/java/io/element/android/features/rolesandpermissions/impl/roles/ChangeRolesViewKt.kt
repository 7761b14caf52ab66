/*
 * Draws the role screen from ChangeRolesState. It shows a title, then one member row per joined
 * member with a check box whose checked state and tap both go through the state's selection and
 * event sink, and then a Save button.
 */
package io.element.android.features.rolesandpermissions.impl.roles

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.invokeComposable
import androidx.compose.ui.node.restartable
import io.element.android.features.home.impl.components.`RoomSummaryRowKt$$ExternalSyntheticLambda14`
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.matrix.api.room.RoomMember

/** The role screen and its rows (lowered form). */
object ChangeRolesViewKt {
    /** The role's title, a member row per joined member with a check box that selects it by its user id, and Save. */
    @JvmStatic
    fun ChangeRolesView(state: ChangeRolesState, modifier: Modifier, composer: Composer) =
        emitNode(composer, "ChangeRoles", modifier = modifier) {
            // Only the admin role is titled Admins; every other role, the user role included,
            // shows Moderators.
            emitNode(composer, "Title", if (state.role == RoomMember.Role.ADMIN) "Admins" else "Moderators")
            for (member in state.members) {
                // Keying each row's group by user id keeps a row's composition with its member
                // when the list reorders or shrinks.
                composer.startMovableGroup(-1474373432, member.userId)
                // The check box is the row's trailing content. It is checked when the user id is
                // selected, and a tap toggles that id.
                val check = { c: Any?, _: Any? ->
                    emitNode(c as Composer, "Checkbox", member.userId.value, onClick = { state.eventSink(ChangeRolesEvent.ToggleMember(member.userId)) },
                        checked = member.userId in state.selectedUsers)
                }
                // The row shows the disambiguated display name and is never pending here, so it
                // stays enabled.
                MemberRow(AvatarData(member.userId.value, member.displayName), member.disambiguatedDisplayName, member.userId.value, false, null, check, composer, 0, 16)
                composer.endMovableGroup()
            }
            // Save is enabled only while the selection differs from the current holders.
            emitNode(composer, "Button", "Save", state.hasPendingChanges, onClick = { state.eventSink(ChangeRolesEvent.Save) })
        }

    /** A MemberRow node with the member's name, then the trailing content. */
    @JvmStatic
    fun MemberRow(
        avatarData: AvatarData, name: String, userId: String, isPending: Boolean, modifier: Modifier?,
        trailingContent: Function2<*, *, *>?, composer: Composer, changed: Int, defaults: Int,
    ) = restartable(composer, -1474373431, `RoomSummaryRowKt$$ExternalSyntheticLambda14`(avatarData, name, userId, isPending, modifier ?: Modifier, trailingContent, changed, defaults)) {
        emitNode(composer, "MemberRow", name, enabled = !isPending, modifier = modifier ?: Modifier) {
            invokeComposable(trailingContent, composer)
        }
    }
}
