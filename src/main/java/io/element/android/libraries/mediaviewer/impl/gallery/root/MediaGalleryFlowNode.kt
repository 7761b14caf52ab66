/*
 * Runs the gallery as the root of a back stack and, while the overlay holds an element, renders
 * the media viewer instead of the back stack. Viewer nodes are resolved outside the back stack and
 * cached one at a time by overlay key, so recomposition reuses the node. Back empties the overlay
 * before the back stack sees the press. The gallery gets a callback plugin holding this flow,
 * which is how its clicks reach it.
 */
package io.element.android.libraries.mediaviewer.impl.gallery.root

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.navigation.NavKey
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.architecture.overlay.Overlay
import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.api.MediaViewerEntryPoint.MediaViewerMode
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryNode
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerNode

/** The media gallery of a room, with the media viewer shown over it in its overlay; back closes the viewer first. */
class MediaGalleryFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<MediaGalleryFlowNode.NavTarget>(BackStack(NavTarget.Root, buildContext.savedStateMap), buildContext, plugins) {
    /** What the gallery shows over itself: the media viewer. */
    val overlay = Overlay(buildContext.savedStateMap)

    /**
     * The single cached viewer and the overlay key it was built for; another key replaces it.
     */
    private var viewer: Pair<NavKey, Node>? = null

    /**
     * Used by the back stack for its elements and by viewerOf for the overlay's element.
     */
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        // The gallery's callback wraps this flow, so its clicks can reach the overlay.
        NavTarget.Root -> createNode<MediaGalleryNode>(buildContext, listOf(MediaGalleryFlowNodeResolveCallback1(this)))
        is NavTarget.MediaViewer -> createNode<MediaViewerNode>(buildContext, listOf(MediaViewerNode.Inputs(navTarget)))
    }

    /** The viewer of the overlay's element, built once for it. */
    private fun viewerOf(key: NavKey): Node = viewer?.takeIf { it.first == key }?.second
        ?: resolve(key.navTarget as NavTarget, BuildContext()).also { it.parent = this; viewer = key to it }

    /**
     * Clearing the overlay consumes the press, so one back closes the viewer and leaves the
     * gallery; only with an empty overlay does the back stack get it.
     */
    override fun handleBackPress(): Boolean =
        if (overlay.elements.isNotEmpty()) true.also { overlay.state.value = emptyList() } else super.handleBackPress()

    override fun View(modifier: Modifier, composer: Composer, changed: Int) {
        // The first overlay element, or null when the overlay is empty.
        val shown = LoweredCalls.collectAsState(overlay.state, composer).value.firstOrNull()
        // The replace group keeps the two branches' content apart when the overlay switches.
        composer.startReplaceGroup(-1308731046)
        // With nothing shown, the back stack's content renders; otherwise only the viewer does.
        if (shown == null) super.View(modifier, composer, 0) else viewerOf(shown.key).View(modifier, composer, 0)
        composer.endReplaceGroup()
    }

    /** The screens this flow shows: the gallery, and in its overlay the media viewer. */
    sealed interface NavTarget {
        /**
         * The gallery itself and the back stack's initial element.
         */
        data object Root : NavTarget

        /**
         * Carries all the viewer needs to load and show one item, so the viewer needs no lookup.
         */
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
