package io.element.android.features.space.impl

import androidx.compose.runtime.Composer
import androidx.core.os.BundleCompat
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import com.fendetor.appyx.navmodel.backstack.operation.Pop
import io.element.android.appnav.LoggedInFlowNodeJoinedRoomCallback1
import io.element.android.appnav.LoggedInFlowNodeResolve3
import io.element.android.features.createroom.impl.CreateRoomFlowNode
import io.element.android.features.preferences.impl.blockedusers.BlockedUsersNode
import io.element.android.features.roomdetails.impl.invite.RoomInviteMembersNode
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditNode
import io.element.android.features.space.impl.addroom.AddRoomToSpaceNode
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.features.space.impl.leave.LeaveSpaceNode
import io.element.android.features.space.impl.root.SpaceNode
import io.element.android.features.space.impl.settings.SpaceSettingsFlowNode
import io.element.android.features.userprofile.impl.UserProfileFlowNode
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.architecture.appyx.SafeChildren
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.spaces.RustSpaceService
import io.element.android.x.`MainNode$View$$inlined$Children$1`
import io.element.android.x.`MainNode$View$$inlined$Children$5`

/**
 * The flow of a space: it makes the space graph for the space's room list, with the space graph factory it is given,
 * and shows the space screen, with the screens its menu opens pushed over it, which it builds through that graph; a
 * room created there goes in the space and opens through the logged-in flow.
 */
class SpaceFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<SpaceFlowNode.NavTarget>(BackStack(NavTarget.Root, buildContext.savedStateMap), buildContext, plugins),
    NodeFactoriesBindings {
    /** The logged-in flow's callback, among the plugins. */
    val callback: LoggedInFlowNodeJoinedRoomCallback1 get() = plugins.filterIsInstance<LoggedInFlowNodeJoinedRoomCallback1>().first()

    /** Made when the flow first builds a node. */
    val spaceGraph by lazy {
        val spaceRoomList = (dependencies[1] as RustSpaceService).spaceRoomList((dependencies[0] as JoinedRustRoom).baseRoom.roomId)
        (dependencies[2] as SpaceFlowGraph.Factory).create(spaceRoomList)
    }

    override fun nodeFactories() = spaceGraph.nodeFactories()

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node {
        val callback = listOf(SpaceFlowNodeResolveCallback1(this))
        return when (navTarget) {
            NavTarget.Root -> createNode<SpaceNode>(buildContext, callback)
            NavTarget.Settings -> createNode<SpaceSettingsFlowNode>(buildContext, callback)
            NavTarget.Leave -> createNode<LeaveSpaceNode>(buildContext, callback)
            NavTarget.BlockedUsers -> createNode<BlockedUsersNode>(buildContext, callback)
            is NavTarget.UserProfile -> createNode<UserProfileFlowNode>(buildContext, listOf(UserProfileFlowNode.Inputs(navTarget.userId)))
            NavTarget.InviteMembers -> createNode<RoomInviteMembersNode>(buildContext)
            NavTarget.AddRoom -> createNode<AddRoomToSpaceNode>(buildContext)
            NavTarget.CreateRoom -> createNode<CreateRoomFlowNode>(
                buildContext, listOf(LoggedInFlowNodeResolve3(this.callback.outer), CreateRoomFlowNode.Inputs((dependencies[0] as JoinedRustRoom).baseRoom.roomId)),
            )
            NavTarget.EditDetails -> createNode<RoomDetailsEditNode>(buildContext)
        }
    }

    /** Pushes [navTarget] over the space's screens. */
    fun navigateTo(navTarget: NavTarget) = BundleCompat.push(navModel as BackStack, navTarget)

    /** Once the account has left the space, the logged-in flow goes back from it to the home. */
    fun onSpaceLeft() = callback.outer.backstack.accept(Pop())

    override fun View(modifier: Modifier, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1341226409)
        val transitionBounds = composer.cache(false) { mutableStateOf(IntSize.Zero) }
        composer.endReplaceGroup()
        SafeChildren(
            navModel,
            modifier,
            `MainNode$View$$inlined$Children$5`(transitionBounds, 2),
            `MainNode$View$$inlined$Children$1`(this, 2),
            composer,
            0,
        )
    }

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object Root : NavTarget
        data object Settings : NavTarget
        data object Leave : NavTarget
        data object BlockedUsers : NavTarget
        data class UserProfile(val userId: UserId) : NavTarget
        data object InviteMembers : NavTarget
        data object AddRoom : NavTarget
        data object CreateRoom : NavTarget
        data object EditDetails : NavTarget
    }
}
