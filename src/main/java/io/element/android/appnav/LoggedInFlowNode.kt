package io.element.android.appnav

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.libraries.di.NodeMetroFactory

class LoggedInFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** What the flow asks of the node above it. */
    interface Callback : Plugin {
        fun navigateToRoom(roomId: String, serverNames: List<*>)
    }

    /** The callback, among the plugins. */
    val callback: Callback get() = plugins.filterIsInstance<Callback>().first()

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
