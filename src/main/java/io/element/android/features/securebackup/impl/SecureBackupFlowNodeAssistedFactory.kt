/*
 * Builds a SecureBackupFlowNode from a build context and plugins.
 */
package io.element.android.features.securebackup.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedNodeFactory

class SecureBackupFlowNodeAssistedFactory {
    /** Creates the SecureBackupFlowNode. */
    class Impl(val delegateFactory: Any?) : AssistedNodeFactory<Node> {
        /**
         * delegateFactory becomes the node's only dependency.
         */
        override fun create(buildContext: BuildContext, plugins: List<Plugin>): Node = SecureBackupFlowNode(buildContext, plugins, delegateFactory)
    }
}
