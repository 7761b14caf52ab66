/*
 * Shows the roles and permissions overview and acts as its navigator. The presenter is built once,
 * on first use, from the first dependency. View composes the presenter's state and passes this
 * node along, so each button pushes a target onto the outer flow's back stack.
 */
package io.element.android.features.rolesandpermissions.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import androidx.core.os.BundleCompat
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.features.rolesandpermissions.impl.RolesAndPermissionsFlowNode.NavTarget
import io.element.android.features.rolesandpermissions.impl.RolesAndPermissionsFlowNodeResolveCallback2
import io.element.android.libraries.matrix.api.room.RoomMember

/** The overview of the room's roles and permissions, which opens the admins, the moderators and the permissions. */
class RolesAndPermissionsNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    Node(buildContext, plugins), RolesAndPermissionsNavigator {
    /**
     * Built lazily, so the cast of the first dependency happens only when the screen first
     * composes.
     */
    private val presenter by lazy { RolesAndPermissionsPresenter(dependencies[0] as ReportRoomPresenter) }

    /**
     * Every open goes through the first resolve callback plugin; with none among the plugins,
     * first throws NoSuchElementException.
     */
    private fun open(target: NavTarget) = BundleCompat.push(plugins.filterIsInstance<RolesAndPermissionsFlowNodeResolveCallback2>().first().outer.backstack, target)

    /**
     * Admins and moderators open the same role screen, differing only in the role passed.
     */
    override fun openAdminList() = open(NavTarget.ChangeRoles(RoomMember.Role.ADMIN))

    override fun openModeratorList() = open(NavTarget.ChangeRoles(RoomMember.Role.MODERATOR))

    override fun openEditRoomPermissions() = open(NavTarget.ChangeRoomPermissions)

    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1399101446, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            RolesAndPermissionsViewKt.RolesAndPermissionsView(presenter.present(composer, 0), this, modifier, composer, 0)
        }
}
