/*
 * Shows one media item: a presenter downloads it into a local file, and the view picks a local
 * media view by mime type. The single dependency is a MetroFactory whose dependencies are read by
 * index, unwrapping Providers; the presenter factory sits at index 0, the media loader at 3 and
 * the text file viewer at 7. The target comes from the first Inputs plugin. The presenter is made
 * on first composition and starts the download, so each run of View renders whatever state the
 * load has reached.
 */
package io.element.android.libraries.mediaviewer.impl.viewer

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.`ScaleFactor$Companion`
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.components.BlurHashAsyncImage
import io.element.android.libraries.di.NodeMetroFactory
import io.element.android.libraries.matrix.impl.media.RustMediaLoader
import io.element.android.libraries.mediaviewer.impl.gallery.root.MediaGalleryFlowNode
import io.element.android.libraries.mediaviewer.impl.local.LocalMediaViewState
import io.element.android.libraries.mediaviewer.impl.local.audio.MediaAudioViewKt
import io.element.android.libraries.mediaviewer.impl.local.file.MediaFileView
import io.element.android.libraries.mediaviewer.impl.local.pdf.PdfViewerKt
import io.element.android.libraries.mediaviewer.impl.local.pdf.PdfViewerState
import io.element.android.libraries.mediaviewer.impl.local.video.MediaVideoViewKt
import org.jsoup.nodes.NodeUtils

/**
 * The media viewer: the file's name with back, then, once loaded, the local media view its type takes: an image over its
 * blur hash, the video, the audio with its info, the PDF, the text file's lines, or any other file; or why it could not load.
 */
class MediaViewerNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The media to show, among the plugins. */
    data class Inputs(val target: MediaGalleryFlowNode.NavTarget.MediaViewer) : Plugin

    /**
     * single() throws unless exactly one dependency was passed.
     */
    private val factory get() = dependencies.single() as MetroFactory

    /**
     * A Provider is invoked for its value; any other value is returned as it is. The cast is
     * unchecked.
     */
    private fun <T> dependency(index: Int): T = factory.dependencies[index].let { if (it is Provider<*>) it.invoke() else it } as T

    /**
     * Created once, on first composition, which is when the download starts.
     */
    private val presenter by lazy {
        // first() throws if the flow did not attach an Inputs plugin.
        dependency<MediaViewerPresenter.Factory>(0).create(plugins.filterIsInstance<Inputs>().first().target, dependency<RustMediaLoader>(3))
    }

    /**
     * The restart lambda calls View again with changed's lowest bit set.
     */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1876340581, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            // Reads the load state on each run, so the view moves from loading to content.
            val state = presenter.present(composer, 0)
            // Title and branch choice use the target's info, which is known before the load ends.
            val info = state.target.mediaInfo
            emitNode(composer, "MediaViewer", modifier = modifier) {
                emitNode(composer, "Title", info.filename)
                // Back leaves through navigateUp, the same way the gallery does.
                emitNode(composer, "BackButton", "back", onClick = { navigateUp(); Unit })
                // The replace group keeps each branch's content apart when the state changes.
                composer.startReplaceGroup(-1876340582)
                val local = state.localMedia.dataOrNull()
                // A null mime type becomes empty and so falls through to the generic file view.
                val mimeType = info.mimeType.orEmpty()
                // Order matters: the missing-local case comes first so later branches can use
                // local. For example image/png gives the image, application/pdf the PDF view,
                // application/zip the file view.
                when {
                    // When there is no local data, a Failure shows its error's message, or the
                    // error's text if the message is null; any other state shows Loading.
                    local == null -> emitNode(composer, "Text", (state.localMedia as? AsyncData.Failure)?.error?.let { it.message ?: it.toString() } ?: "Loading")
                    // The image is drawn over the target's blur hash, which may be null.
                    mimeType.startsWith("image/") ->
                        BlurHashAsyncImage(local.uri, state.target.blurHash, Modifier, `ScaleFactor$Companion`.Fit, info.filename, composer, 0)
                    mimeType.startsWith("video/") ->
                        MediaVideoViewKt.MediaVideoView(true, LocalMediaViewState(), 0, local, false, null, true, null, composer, 0)
                    // Audio emits both the player and its info, one after the other.
                    mimeType.startsWith("audio/") -> {
                        MediaAudioViewKt.MediaAudioView(LocalMediaViewState(), 0, local, info, null, null, true, composer, 0)
                        MediaAudioViewKt.AudioInfoView(info, null, Modifier, composer, 0)
                    }
                    // An exact match, unlike the prefix tests of the other branches.
                    mimeType == "application/pdf" -> PdfViewerKt.PdfViewer(PdfViewerState(local), {}, Modifier, composer, 0)
                    // The text view needs the viewer at dependency index 7.
                    mimeType.startsWith("text/") -> NodeUtils.TextFileView(local, dependency<DefaultTextFileViewer>(7), Modifier, composer, 0)
                    else -> MediaFileView(LocalMediaViewState(), local.uri, info, {}, Modifier, composer, 0)
                }
                composer.endReplaceGroup()
            }
        }

    /** Holds the node's dependencies for its node factory; see [NodeMetroFactory]. */
    class MetroFactory(vararg val dependencies: Any?) : NodeMetroFactory()
}
