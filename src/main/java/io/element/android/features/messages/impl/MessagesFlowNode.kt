package io.element.android.features.messages.impl

import android.net.Uri
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import dev.zacsweers.metro.Provider
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewNode
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.di.NodeMetroFactory
import io.element.android.libraries.textcomposer.mentions.MentionSpanUpdater
import kotlin.reflect.KClass

/**
 * The room's messages flow: the messages screen, and the preview of an attachment over it. Its children come
 * from the node factories of the room's graph, which its caller hands in among the plugins.
 */
class MessagesFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<MessagesFlowNode.NavTarget>(BackStack(NavTarget.Messages, buildContext.savedStateMap), buildContext, plugins) {

    sealed interface NavTarget {
        data object Messages : NavTarget

        /** The preview of [attachment] before it is sent; the preview node reads it among its plugins. */
        data class AttachmentsPreview(val attachment: Uri) : NavTarget, Plugin
    }

    private val mentionSpanUpdater get() = dependencies.filterIsInstance<MentionSpanUpdater>().first()

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.Messages -> createNode(MessagesNode::class, buildContext, listOf(MessagesNode.Inputs(mentionSpanUpdater)))
        is NavTarget.AttachmentsPreview -> createNode(AttachmentsPreviewNode::class, buildContext, listOf(navTarget))
    }

    private fun createNode(nodeClass: KClass<out Node>, buildContext: BuildContext, childPlugins: List<Plugin>): Node =
        (plugins.filterIsInstance<NodeFactoriesBindings>().first().nodeFactories().getValue(nodeClass) as AssistedNodeFactory<*>)
            .create(buildContext, childPlugins)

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
