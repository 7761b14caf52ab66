package io.element.android.appnav

import androidx.core.os.BundleCompat
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.navigation.NavElement
import com.fendetor.appyx.core.navigation.NavKey
import com.fendetor.appyx.core.navigation.`Operation$Noop`
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import com.fendetor.appyx.navmodel.backstack.`BackStack$State`
import dev.zacsweers.metro.Provider
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.features.ftue.impl.FtueFlowNode
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.HomeFlowNode
import io.element.android.features.preferences.impl.PreferencesFlowNode
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.di.NodeMetroFactory
import io.element.android.libraries.matrix.api.core.RoomId

/**
 * The flow of a signed-in session: the first run while its FTUE service says a step is left, then the home, with rooms
 * and the preferences pushed over it.
 */
class LoggedInFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<LoggedInFlowNode.NavTarget>(
        BackStack(if (dependencies.filterIsInstance<DefaultFtueService>().any { !it.isFtueComplete() }) NavTarget.Ftue else NavTarget.Home, buildContext.savedStateMap),
        buildContext, plugins,
    ),
    HomeFlowNode.Callback,
    FtueFlowNode.Callback {
    /** What the flow asks of the node above it. */
    interface Callback : Plugin {
        fun navigateToRoom(roomId: String, serverNames: List<*>)
    }

    /** The callback, among the plugins. */
    val callback: Callback get() = plugins.filterIsInstance<Callback>().first()

    val backstack: BackStack get() = navModel as BackStack

    /** Pushes the room [roomId], known to [serverNames]. */
    override fun navigateToRoom(roomId: String, serverNames: List<*>) =
        BundleCompat.push(backstack, NavTarget.Room(RoomId(roomId), serverNames.filterIsInstance<String>()))

    override fun navigateToPreferences() = BundleCompat.push(backstack, NavTarget.Preferences)

    /** The first run has ended: the home replaces it. */
    override fun onFtueFlowFinished() {
        backstack.state.value = listOf(NavElement(NavKey(NavTarget.Home), `BackStack$State`.ACTIVE, `BackStack$State`.ACTIVE, `Operation$Noop`()))
    }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.Home -> createNode<HomeFlowNode>(buildContext, listOf(this))
        is NavTarget.Room -> createNode<RoomFlowNode>(buildContext, listOf(LoggedInFlowNodeJoinedRoomCallback1(this))).apply { subscribeToRoomInfoFlow(navTarget.roomId, navTarget.serverNames) }
        NavTarget.Preferences -> createNode<PreferencesFlowNode>(buildContext, listOf(LoggedInFlowNodeResolveCallback4(this)))
        NavTarget.Ftue -> createNode<FtueFlowNode>(buildContext, listOf(this))
    }

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object Home : NavTarget

        data class Room(val roomId: RoomId, val serverNames: List<String>) : NavTarget

        data object Preferences : NavTarget

        data object Ftue : NavTarget
    }

    /** Metro factory of the node's dependencies; its node factory reads them by name. */
    class MetroFactory(
        @JvmField val preferencesEntryPoint: Provider<*>,
        @JvmField val appNavigationStateService: Provider<*>,
        @JvmField val secureBackupEntryPoint: Provider<*>,
        @JvmField val sessionCoroutineScope: Provider<*>,
        @JvmField val ftueService: Provider<*>,
        @JvmField val matrixClient: Provider<*>,
        @JvmField val sendingQueue: Provider<*>,
        @JvmField val mediaPreviewConfigMigration: Provider<*>,
        @JvmField val sessionEnterpriseService: Provider<*>,
        @JvmField val networkMonitor: Provider<*>,
        @JvmField val notificationConversationService: Provider<*>,
        @JvmField val syncService: Provider<*>,
        @JvmField val enterpriseService: Provider<*>,
        @JvmField val appPreferencesStore: Provider<*>,
        @JvmField val featureFlagService: Provider<*>,
        @JvmField val buildMeta: Provider<*>,
        @JvmField val snackbarDispatcher: Provider<*>,
        @JvmField val analyticsService: Provider<*>,
        @JvmField val createRoomEntryPoint: Provider<*>,
        @JvmField val activeLiveLocationShareManager: Provider<*>,
        @JvmField val customMapTilerConfigProvider: Provider<*>,
    ) : NodeMetroFactory()
}
