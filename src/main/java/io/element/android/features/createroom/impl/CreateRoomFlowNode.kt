package io.element.android.features.createroom.impl

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.BundleCompat
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import io.element.android.appnav.LoggedInFlowNodeResolve3
import io.element.android.features.createroom.impl.addpeople.AddPeopleNode
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomNode
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId

/**
 * The room creation flow: the room's settings, with the people to invite chosen on a screen pushed over them; the room,
 * once created, opens through the callback of the flow above.
 */
class CreateRoomFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<CreateRoomFlowNode.NavTarget>(BackStack(NavTarget.ConfigureRoom, buildContext.savedStateMap), buildContext, plugins) {
    /** The room's name and the people chosen to invite, which both screens share; [addPeople] opens the screen that chooses them. */
    class Invites(val roomName: MutableState<String>, val users: MutableState<List<UserId>>, val addPeople: () -> Unit) : Plugin

    /** The space the room is created in (none outside a space), and whether the room is a space itself, among the plugins. */
    data class Inputs(val parentSpaceId: RoomId?, val isSpace: Boolean = false) : Plugin

    val backstack: BackStack get() = navModel as BackStack

    private val invites = Invites(mutableStateOf(""), mutableStateOf(emptyList())) { BundleCompat.push(backstack, NavTarget.AddPeople) }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.ConfigureRoom -> createNode<ConfigureRoomNode>(buildContext, listOf(invites) + plugins.filterIsInstance<LoggedInFlowNodeResolve3>() + plugins.filterIsInstance<Inputs>())
        NavTarget.AddPeople -> createNode<AddPeopleNode>(buildContext, listOf(invites))
    }

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object ConfigureRoom : NavTarget

        data object AddPeople : NavTarget
    }
}
