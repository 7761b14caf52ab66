package io.element.android.libraries.mediaviewer.impl.gallery.root

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.overlay.Overlay
import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.api.MediaViewerEntryPoint.MediaViewerMode

class MediaGalleryFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** What the gallery shows over itself: the media viewer. */
    val overlay = Overlay(buildContext.savedStateMap)

    /** The screens this flow shows in its overlay. */
    sealed interface NavTarget {
        data class MediaViewer(
            val mode: MediaViewerMode,
            val eventId: EventId?,
            val mediaInfo: MediaInfo,
            val mediaSource: MediaSource,
            val thumbnailSource: MediaSource?,
            val blurHash: String?,
        ) : NavTarget
    }
}
