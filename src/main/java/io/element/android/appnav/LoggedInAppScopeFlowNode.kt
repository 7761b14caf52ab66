package io.element.android.appnav

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.navigation.NavElement
import com.fendetor.appyx.core.navigation.NavKey
import com.fendetor.appyx.core.navigation.`Operation$Noop`
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import com.fendetor.appyx.navmodel.backstack.`BackStack$State`
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.x.di.DefaultSessionGraphFactory

/**
 * The flow of one session: it makes the session graph for the client its inputs give, with the session graph factory it
 * is given, and shows the logged-in flow, which it and the nodes below build through that graph; where the lock screen
 * service has a PIN set, the PIN unlock comes first, in the logged-in flow's place until the right PIN is typed.
 */
class LoggedInAppScopeFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<LoggedInAppScopeFlowNode.NavTarget>(BackStack(NavTarget.LoggedIn, buildContext.savedStateMap), buildContext, plugins),
    NodeFactoriesBindings,
    LoggedInFlowNode.Callback {
    /** The client of the session, among the plugins. */
    data class Inputs(val matrixClient: RustMatrixClient) : Plugin

    /** Made when the flow first builds a node. */
    val sessionGraph by lazy { (dependencies[0] as DefaultSessionGraphFactory).create(plugins.filterIsInstance<Inputs>().first().matrixClient) }

    override fun nodeFactories() = sessionGraph.nodeFactories()

    init {
        if ((dependencies[0] as DefaultSessionGraphFactory).appGraphImpl.lockScreenService().isPinSetup()) switchTo(NavTarget.Unlock)
    }

    private fun switchTo(navTarget: NavTarget) {
        (navModel as BackStack).state.value = listOf(NavElement(NavKey(navTarget), `BackStack$State`.ACTIVE, `BackStack$State`.ACTIVE, `Operation$Noop`()))
    }

    /** The logged-in flow asks for a room: it opens there. */
    override fun navigateToRoom(roomId: String, serverNames: List<*>) =
        children.filterIsInstance<LoggedInFlowNode>().forEach { it.navigateToRoom(roomId, serverNames) }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.LoggedIn -> createNode<LoggedInFlowNode>(buildContext, listOf(this)).apply {
            (this@LoggedInAppScopeFlowNode.parent as? RootFlowNode)?.let { root ->
                root.takePendingShare()?.let(::attachIncomingShare)
                root.takePendingPermalink()?.let(::attachPermalink)
            }
        }
        NavTarget.Unlock -> createNode<PinUnlockNode>(buildContext, listOf(PinUnlockNode.Callback { switchTo(NavTarget.LoggedIn) }))
    }

    /** The targets of this flow: the logged-in flow, and the PIN unlock before it. */
    sealed interface NavTarget {
        data object LoggedIn : NavTarget
        data object Unlock : NavTarget
    }
}
