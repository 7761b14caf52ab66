package io.element.android.features.messages.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.libraries.di.NodeMetroFactory

class MessagesFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** Metro factory of the node's dependencies; its node factory reads them by name. */
    class MetroFactory(
        @JvmField val roomListService: Provider<*>,
        @JvmField val sessionId: Provider<*>,
        @JvmField val createPollEntryPoint: Provider<*>,
        @JvmField val elementCallEntryPoint: Provider<*>,
        @JvmField val mediaViewerEntryPoint: Provider<*>,
        @JvmField val forwardEntryPoint: Provider<*>,
        @JvmField val analyticsService: Provider<*>,
        @JvmField val locationService: Provider<*>,
        @JvmField val room: Provider<*>,
        @JvmField val roomMemberProfilesCache: Provider<*>,
        @JvmField val roomNamesCache: Provider<*>,
        @JvmField val mentionSpanUpdater: Provider<*>,
        @JvmField val mentionSpanTheme: Provider<*>,
        @JvmField val pinnedEventsTimelineProvider: Provider<*>,
        @JvmField val timelineController: Provider<*>,
        @JvmField val knockRequestsListEntryPoint: Provider<*>,
        @JvmField val dateFormatter: Provider<*>,
        @JvmField val coroutineDispatchers: Provider<*>,
        @JvmField val hasVulkanSupport: Provider<*>,
    ) : NodeMetroFactory()
}
