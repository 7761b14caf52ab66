package io.element.android.features.rolesandpermissions.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda

/** What the roles and permissions screen shows: how many admins and moderators the room has. */
class RolesAndPermissionsState(val adminCount: Int, val moderatorCount: Int)

/** Where the roles and permissions screen leads. */
interface RolesAndPermissionsNavigator {
    fun openAdminList()
    fun openModeratorList()
    fun openEditRoomPermissions()
}

/** The screen's composables (lowered form). */
object RolesAndPermissionsViewKt {
    /** The title, Admins and Moderators with their counts, and Permissions. */
    @JvmStatic
    fun RolesAndPermissionsView(state: RolesAndPermissionsState, navigator: RolesAndPermissionsNavigator, modifier: Modifier, composer: Composer, changed: Int) =
        restartable(composer, -1399101445, ComposerModeViewKtLambda(state, navigator, modifier, changed, 2)) {
            emitNode(composer, "RolesAndPermissions", modifier = modifier) {
                emitNode(composer, "Title", "Roles and permissions")
                emitNode(composer, "Button", "Admins (${state.adminCount})", onClick = navigator::openAdminList)
                emitNode(composer, "Button", "Moderators (${state.moderatorCount})", onClick = navigator::openModeratorList)
                emitNode(composer, "Button", "Permissions", onClick = navigator::openEditRoomPermissions)
            }
        }
}
