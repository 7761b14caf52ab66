package io.element.android.appnav

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.libraries.di.NodeMetroFactory

class RootFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** Metro factory of the node's dependencies; its node factory reads them by name. */
    class MetroFactory(
        @JvmField val sessionStore: Provider<*>,
        @JvmField val accountProviderAccessControl: Provider<*>,
        @JvmField val navStateFlowFactory: Provider<*>,
        @JvmField val matrixSessionCache: Provider<*>,
        @JvmField val presenter: Provider<*>,
        @JvmField val intentResolver: Provider<*>,
        @JvmField val oAuthActionFlow: Provider<*>,
        @JvmField val featureFlagService: Provider<*>,
        @JvmField val announcementService: Provider<*>,
        @JvmField val analyticsService: Provider<*>,
        @JvmField val analyticsColdStartWatcher: Provider<*>,
        @JvmField val appCoroutineScope: Provider<*>,
    ) : NodeMetroFactory()
}
