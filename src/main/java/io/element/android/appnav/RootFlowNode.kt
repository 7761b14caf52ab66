package io.element.android.appnav

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import dev.zacsweers.metro.Provider
import io.element.android.libraries.di.NodeMetroFactory
import io.element.android.libraries.matrix.api.core.SessionId

class RootFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    val backstack: BackStack = BackStack(NavTarget.SplashScreen, buildContext.savedStateMap)

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object SplashScreen : NavTarget

        /** The logged-in flow of [sessionId], opened for what [navTarget] asked. */
        data class LoggedInFlow(val sessionId: SessionId, val navTarget: NavTarget) : NavTarget
    }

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
