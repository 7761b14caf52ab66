package io.element.android.appnav

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.x.di.DefaultSessionGraphFactory

/**
 * The flow of one session: it makes the session graph for the client its inputs give, with the session graph factory it
 * is given, and shows the logged-in flow, which it and the nodes below build through that graph.
 */
class LoggedInAppScopeFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<LoggedInAppScopeFlowNode.NavTarget>(BackStack(NavTarget, buildContext.savedStateMap), buildContext, plugins),
    NodeFactoriesBindings,
    LoggedInFlowNode.Callback {
    /** The client of the session, among the plugins. */
    data class Inputs(val matrixClient: RustMatrixClient) : Plugin

    /** Made when the flow first builds a node. */
    val sessionGraph by lazy { (dependencies[0] as DefaultSessionGraphFactory).create(plugins.filterIsInstance<Inputs>().first().matrixClient) }

    override fun nodeFactories() = sessionGraph.nodeFactories()

    /** The logged-in flow asks for a room: it opens there. */
    override fun navigateToRoom(roomId: String, serverNames: List<*>) =
        children.filterIsInstance<LoggedInFlowNode>().forEach { it.navigateToRoom(roomId, serverNames) }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = createNode<LoggedInFlowNode>(buildContext, listOf(this))
        .apply { (this@LoggedInAppScopeFlowNode.parent as? RootFlowNode)?.takePendingShare()?.let(::attachIncomingShare) }

    /** The one target of this flow: the logged-in flow. */
    object NavTarget
}
