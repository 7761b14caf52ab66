package io.element.android.features.viewfolder.impl.root

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedNodeFactory

class ViewFolderFlowNodeAssistedFactory {
    /** Creates the folder viewer flow node; it takes nothing from the graph. */
    class Impl(vararg val arguments: Any?) : AssistedNodeFactory<Node> {
        override fun create(buildContext: BuildContext, plugins: List<Plugin>): Node = ViewFolderFlowNode(buildContext, plugins)
    }
}
