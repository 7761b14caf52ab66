package io.element.android.features.preferences.impl.about

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.login.impl.screens.classic.root.RootNode
import io.element.android.libraries.architecture.AssistedNodeFactory

class AboutNodeAssistedFactory {
    /**
     * Node factory shared by the nodes that take nothing from the graph; its trailing int selects
     * the node: 1 the dependency details, 4 the classic-login root.
     */
    class Impl(vararg val arguments: Any?) : AssistedNodeFactory<Node> {
        private val classId = arguments.last() as Int

        override fun create(buildContext: BuildContext, plugins: List<Plugin>): Node = when (classId) {
            1 -> DependenciesDetailsNode(buildContext, plugins)
            4 -> RootNode(buildContext, plugins)
            else -> error("No node for classId $classId")
        }
    }
}
