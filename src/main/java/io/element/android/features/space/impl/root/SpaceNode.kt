package io.element.android.features.space.impl.root

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.space.impl.SpaceFlowNodeResolveCallback1

class SpaceNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The space flow's callback, among the plugins. */
    val callback: SpaceFlowNodeResolveCallback1 get() = plugins.filterIsInstance<SpaceFlowNodeResolveCallback1>().first()
}
