package io.element.android.appnav

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.libraries.di.NodeMetroFactory

class NotLoggedInFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** Metro factory of the node's dependencies; its node factory reads them by name. */
    class MetroFactory(
        @JvmField val imageLoaderHolder: Provider<*>,
        @JvmField val analyticsColdStartWatcher: Provider<*>,
    ) : NodeMetroFactory()
}
