package io.element.android.features.rageshake.impl.bugreport

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedNodeFactory

class BugReportFlowNodeAssistedFactory {
    /** Creates the bug report flow node with the bug report entry point it is given. */
    class Impl(private val bugReportEntryPoint: Any?) : AssistedNodeFactory<Node> {
        override fun create(buildContext: BuildContext, plugins: List<Plugin>): Node =
            BugReportFlowNode(buildContext, plugins, bugReportEntryPoint)
    }
}
