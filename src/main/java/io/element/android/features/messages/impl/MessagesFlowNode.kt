package io.element.android.features.messages.impl

import android.net.Uri
import androidx.core.os.BundleCompat
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import dev.zacsweers.metro.Provider
import io.element.android.features.location.impl.share.ShareLocationNode
import io.element.android.features.location.impl.show.ShowLocationNode
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewNode
import io.element.android.features.poll.impl.create.CreatePollNode
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.di.NodeMetroFactory
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import io.element.android.libraries.textcomposer.mentions.MentionSpanUpdater

/**
 * The room's messages flow: the messages screen, with the preview of an attachment, the sharing of a location, a
 * location shown or the poll creation over it. Its children come from the node factories of the room's graph, held by the flow above it.
 */
class MessagesFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<MessagesFlowNode.NavTarget>(BackStack(NavTarget.Messages, buildContext.savedStateMap), buildContext, plugins) {

    sealed interface NavTarget {
        data object Messages : NavTarget

        /** The preview of [attachment] before it is sent. */
        data class AttachmentsPreview(val attachment: Uri) : NavTarget

        data object ShareLocation : NavTarget

        /** The location of a location message, whose body is the [geoUri]. */
        data class ShowLocation(val geoUri: String) : NavTarget

        data object CreatePoll : NavTarget
    }

    /** What the flow above calls back: opening the room's details. */
    interface Callback : Plugin {
        fun navigateToRoomDetails()
    }

    private val mentionSpanUpdater get() = dependencies.filterIsInstance<MentionSpanUpdater>().first()

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.Messages -> createNode<MessagesNode>(
            buildContext,
            listOf(MessagesNode.Inputs(mentionSpanUpdater, { BundleCompat.push(navModel as BackStack, it) }) { plugins.filterIsInstance<Callback>().forEach { it.navigateToRoomDetails() } }),
        )
        is NavTarget.AttachmentsPreview -> createNode<AttachmentsPreviewNode>(
            buildContext,
            listOf(AttachmentsPreviewNode.Inputs(LocalMedia(navTarget.attachment, MediaInfo(null, null, null, null, null, null, null, null, null, null, null, null, null, null)))),
        )
        NavTarget.ShareLocation -> createNode<ShareLocationNode>(buildContext)
        is NavTarget.ShowLocation -> createNode<ShowLocationNode>(buildContext, listOf(ShowLocationNode.Inputs(navTarget.geoUri)))
        NavTarget.CreatePoll -> createNode<CreatePollNode>(buildContext)
    }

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
