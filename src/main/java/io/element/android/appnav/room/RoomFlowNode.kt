package io.element.android.appnav.room

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.coroutineScope
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.navigation.NavElement
import com.fendetor.appyx.core.navigation.NavKey
import com.fendetor.appyx.core.navigation.`Operation$Noop`
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import com.fendetor.appyx.navmodel.backstack.`BackStack$State`
import io.element.android.appnav.room.joined.JoinedRoomFlowNode
import io.element.android.features.joinroom.impl.JoinRoomFlowNode
import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverNode
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.gallarel.rustcomponents.sdk.Membership

/**
 * The flow of one room: nothing while the room loads (or the alias resolver while the alias that names it resolves), then
 * the joined room's flow once the account has joined it, else the room's preview to join it.
 */
class RoomFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<RoomFlowNode.NavTarget>(BackStack(NavTarget.Loading, buildContext.savedStateMap), buildContext, plugins) {
    /** The room whose info the flow follows, with the servers that know it; null until one is known. */
    val subscribedRoom = MutableStateFlow<Pair<RoomId, List<String>>?>(null)

    val backstack: BackStack get() = navModel as BackStack

    init {
        val client = dependencies[0] as RustMatrixClient
        // As the account's rooms change, a room the account has joined opens; one it has not shows its preview to join.
        combine(subscribedRoom.filterNotNull(), client.roomInfos) { (roomId, serverNames), _ ->
            if (client.getRoom(roomId)?.roomInfo?.membership == Membership.JOINED) NavTarget.JoinedRoom(roomId) else NavTarget.JoinRoom(roomId, serverNames)
        }.distinctUntilChanged().onEach { show(it) }.launchIn(lifecycle.coroutineScope)
    }

    private fun show(navTarget: NavTarget) {
        backstack.state.value = listOf(NavElement(NavKey(navTarget), `BackStack$State`.ACTIVE, `BackStack$State`.ACTIVE, `Operation$Noop`()))
    }

    fun subscribeToRoomInfoFlow(roomId: RoomId, serverNames: List<String>) {
        subscribedRoom.value = roomId to serverNames
    }

    /** Resolves [alias] first; the room it names is followed then. */
    fun subscribeToRoomAlias(alias: String) = show(NavTarget.Resolving(alias))

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.Loading -> object : Node(buildContext, emptyList()) {
            override fun View(modifier: Modifier, composer: Composer, changed: Int) {}
        }
        is NavTarget.JoinedRoom -> createNode<JoinedRoomFlowNode>(buildContext, plugins + JoinedRoomFlowNode.Inputs(navTarget.roomId))
        is NavTarget.Resolving -> createNode<RoomAliasResolverNode>(buildContext, listOf(RoomFlowNodeResolveCallback1(this), RoomAliasResolverNode.Inputs(navTarget.alias)))
        is NavTarget.JoinRoom -> createNode<JoinRoomFlowNode>(buildContext, listOf(JoinRoomFlowNode.Inputs(navTarget.roomId, navTarget.serverNames)))
    }

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object Loading : NavTarget

        data class JoinedRoom(val roomId: RoomId) : NavTarget

        data class Resolving(val alias: String) : NavTarget

        data class JoinRoom(val roomId: RoomId, val serverNames: List<String>) : NavTarget
    }
}
