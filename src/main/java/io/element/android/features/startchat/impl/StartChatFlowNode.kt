package io.element.android.features.startchat.impl

import androidx.core.os.BundleCompat
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import dev.zacsweers.metro.Provider
import io.element.android.appnav.LoggedInFlowNodeResolve3
import io.element.android.features.createroom.impl.CreateRoomFlowNode
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressNode
import io.element.android.features.startchat.impl.root.StartChatNavigator
import io.element.android.features.startchat.impl.root.StartChatNode
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.di.NodeMetroFactory

/** The start chat flow: the start chat screen, with the join by address and the room creation pushed over it. */
class StartChatFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<StartChatFlowNode.NavTarget>(BackStack(NavTarget.Root, buildContext.savedStateMap), buildContext, plugins) {
    /** The logged-in flow's callback, among the plugins: it opens the rooms and the room directory. */
    private val callback: LoggedInFlowNodeResolve3 get() = plugins.filterIsInstance<LoggedInFlowNodeResolve3>().first()

    val backstack: BackStack get() = navModel as BackStack

    private val navigator by lazy {
        StartChatNavigator(
            callback::onOpenRoom,
            { BundleCompat.push(backstack, NavTarget.CreateRoom) },
            { BundleCompat.push(backstack, NavTarget.JoinByAddress) },
            callback::onOpenRoomDirectory,
        )
    }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.Root -> createNode<StartChatNode>(buildContext, listOf(navigator))
        NavTarget.JoinByAddress -> createNode<JoinRoomByAddressNode>(buildContext, listOf(navigator))
        NavTarget.CreateRoom -> createNode<CreateRoomFlowNode>(buildContext, listOf(callback))
    }

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object Root : NavTarget

        data object JoinByAddress : NavTarget

        data object CreateRoom : NavTarget
    }

    /**
     * Metro factory of the binding; the node factories read its providers by name.
     */
    class MetroFactory(
        @JvmField val createRoomEntryPoint: Provider<*>,
    ) : NodeMetroFactory()
}
