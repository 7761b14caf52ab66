package io.element.android.features.licenses.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedNodeFactory

class DependenciesFlowNodeAssistedFactory {
    /** Creates the licences flow node; it takes nothing from the graph. */
    class Impl(vararg val arguments: Any?) : AssistedNodeFactory<Node> {
        override fun create(buildContext: BuildContext, plugins: List<Plugin>): Node = DependenciesFlowNode(buildContext, plugins)
    }
}
