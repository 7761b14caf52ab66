/*
 * Hosts the screen for choosing new owners. It is a one-target back stack whose only screen is the
 * admins' role editor, and that editor shares this node's plugins, so an OnSaved action given here
 * runs once the admins are saved.
 */
package io.element.android.features.rolesandpermissions.impl.roles

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.matrix.api.room.RoomMember

/** Where the room's only owner chooses new owners before leaving: the admins' role screen, given this node's plugins. */
class ChangeRoomMemberRolesRootNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<ChangeRoomMemberRolesRootNode.NavTarget>(BackStack(NavTarget.Admins, buildContext.savedStateMap), buildContext, plugins) {
    /**
     * Whatever the target, the child gets this node's plugins plus the admin role as its input.
     */
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node =
        createNode<ChangeRolesNode>(buildContext, plugins + ChangeRolesNode.Inputs(RoomMember.Role.ADMIN))

    sealed interface NavTarget {
        data object Admins : NavTarget
    }
}
