package io.element.android.appnav.room.joined

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.Modifier
import androidx.core.os.BundleCompat
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import io.element.android.features.messages.impl.MessagesFlowNode
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode
import io.element.android.features.space.impl.SpaceFlowNode
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import io.element.android.x.di.DefaultRoomGraphFactory

/**
 * The flow of a loaded joined room: it makes the room graph with the room graph factory it is given, and shows the
 * space flow for a space, the messages flow for any other room, whose name opens the room details flow over it; it and the
 * nodes below build through that graph.
 */
class JoinedRoomLoadedFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<JoinedRoomLoadedFlowNode.NavTarget>(BackStack(NavTarget.of(plugins), buildContext.savedStateMap), buildContext, plugins),
    NodeFactoriesBindings {
    /** The loaded room, among the plugins. */
    data class Inputs(val room: JoinedRustRoom) : Plugin

    /** Made when the flow first builds a node. */
    val roomGraph by lazy { (dependencies[9] as DefaultRoomGraphFactory).create(plugins.filterIsInstance<Inputs>().first().room) }

    override fun nodeFactories() = roomGraph.nodeFactories()

    /** While the flow shows, the app navigation state (the fifth dependency) has its room on screen. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int) {
        val roomId = plugins.filterIsInstance<Inputs>().first().room.baseRoom.roomId.value
        val appNavigationStateService = dependencies[4] as DefaultAppNavigationStateService
        DisposableEffect(roomId, { _: Any? ->
            appNavigationStateService.onNavigateToRoom(roomId)
            object : DisposableEffectResult {
                override fun dispose() = appNavigationStateService.onLeavingRoom(roomId)
            }
        }, composer, 0)
        super.View(modifier, composer, changed)
    }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node {
        val callbacks = plugins.filter { it !is Inputs }
        return when (navTarget) {
            NavTarget.Messages -> createNode<MessagesFlowNode>(buildContext, callbacks + object : MessagesFlowNode.Callback {
                override fun navigateToRoomDetails() = BundleCompat.push(navModel as BackStack, NavTarget.RoomDetails)
            })
            NavTarget.Space -> createNode<SpaceFlowNode>(buildContext, callbacks)
            NavTarget.RoomDetails -> createNode<RoomDetailsFlowNode>(buildContext, callbacks)
        }
    }

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object Messages : NavTarget

        data object Space : NavTarget

        data object RoomDetails : NavTarget

        companion object {
            /** The first screen for the room in [plugins]: the space flow for a space. */
            fun of(plugins: List<Plugin>): NavTarget =
                if (plugins.filterIsInstance<Inputs>().firstOrNull()?.room?.baseRoom?.roomInfo?.isSpace == true) Space else Messages
        }
    }
}
