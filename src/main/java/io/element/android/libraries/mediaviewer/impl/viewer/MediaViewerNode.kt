package io.element.android.libraries.mediaviewer.impl.viewer

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.di.NodeMetroFactory

class MediaViewerNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** Holds the node's dependencies for its node factory; see [NodeMetroFactory]. */
    class MetroFactory(vararg val dependencies: Any?) : NodeMetroFactory()
}
