package io.element.android.features.preferences.impl.about

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.linknewdevice.impl.screens.confirmation.CodeConfirmationNode
import io.element.android.features.linknewdevice.impl.screens.error.ErrorNode
import io.element.android.features.login.impl.screens.classic.root.RootNode
import io.element.android.features.messages.impl.timeline.debug.EventDebugInfoNode
import io.element.android.features.securebackup.impl.reset.root.ResetIdentityRootNode
import io.element.android.libraries.architecture.AssistedNodeFactory

class AboutNodeAssistedFactory {
    /**
     * Node factory shared by the nodes that take nothing from the graph; its trailing int selects
     * the node: 1 the dependency details, 2 the link-device code confirmation, 3 the link-device
     * error, 4 the classic-login root, 6 the event debug info, 7 the identity reset root; the about
     * node's entry passes a holder in place of an int.
     */
    class Impl(vararg val arguments: Any?) : AssistedNodeFactory<Node> {
        private val classId = arguments.lastOrNull() as? Int

        override fun create(buildContext: BuildContext, plugins: List<Plugin>): Node = when (classId) {
            1 -> DependenciesDetailsNode(buildContext, plugins)
            2 -> CodeConfirmationNode(buildContext, plugins)
            3 -> ErrorNode(buildContext, plugins)
            4 -> RootNode(buildContext, plugins)
            6 -> EventDebugInfoNode(buildContext, plugins)
            7 -> ResetIdentityRootNode(buildContext, plugins)
            else -> AboutNode(buildContext, plugins, *arguments)
        }
    }
}
