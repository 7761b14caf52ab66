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
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.gallarel.rustcomponents.sdk.Membership

/** The flow of one room: nothing while the room loads, then the joined room's flow once the account has joined it. */
class RoomFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<RoomFlowNode.NavTarget>(BackStack(NavTarget.Loading, buildContext.savedStateMap), buildContext, plugins) {
    /** The room whose info the flow follows, with the servers that know it; null until one is known. */
    val subscribedRoom = MutableStateFlow<Pair<RoomId, List<String>>?>(null)

    val backstack: BackStack get() = navModel as BackStack

    init {
        subscribedRoom.filterNotNull().onEach { (roomId, _) ->
            if ((dependencies[0] as RustMatrixClient).getRoom(roomId)?.roomInfo?.membership == Membership.JOINED) {
                backstack.state.value = listOf(NavElement(NavKey(NavTarget.JoinedRoom(roomId)), `BackStack$State`.ACTIVE, `BackStack$State`.ACTIVE, `Operation$Noop`()))
            }
        }.launchIn(lifecycle.coroutineScope)
    }

    fun subscribeToRoomInfoFlow(roomId: RoomId, serverNames: List<String>) {
        subscribedRoom.value = roomId to serverNames
    }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.Loading -> object : Node(buildContext, emptyList()) {
            override fun View(modifier: Modifier, composer: Composer, changed: Int) {}
        }
        is NavTarget.JoinedRoom -> createNode<JoinedRoomFlowNode>(buildContext, plugins + JoinedRoomFlowNode.Inputs(navTarget.roomId))
    }

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object Loading : NavTarget

        data class JoinedRoom(val roomId: RoomId) : NavTarget
    }
}
