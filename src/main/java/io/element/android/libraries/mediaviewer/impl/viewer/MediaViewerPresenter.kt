package io.element.android.libraries.mediaviewer.impl.viewer

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import io.element.android.libraries.matrix.impl.media.RustMediaLoader
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import io.element.android.libraries.mediaviewer.impl.gallery.root.MediaGalleryFlowNode
import kotlinx.coroutines.CoroutineScope

/** The media viewer's presenter: it loads the media of [target] into a local file through the session's [mediaLoader]. */
class MediaViewerPresenter(private val target: MediaGalleryFlowNode.NavTarget.MediaViewer, private val mediaLoader: RustMediaLoader) {
    /** The media's info, then its local file once loaded, or why it could not be (lowered form). */
    fun present(composer: Composer, changed: Int): MediaViewerContentState {
        val local = composer.cache(false) { mutableStateOf<LocalMedia?>(null) }
        val error = composer.cache(false) { mutableStateOf<Throwable?>(null) }
        val load: suspend CoroutineScope.() -> Unit = {
            mediaLoader.downloadMediaFile(target.mediaSource, target.mediaInfo.filename)
                .onSuccess { local.value = LocalMedia(Uri.fromFile(it), target.mediaInfo) }.onFailure { error.value = it }
        }
        LaunchedEffect(target, load as Function2<*, *, *>, composer, 0)
        return MediaViewerContentState(target, local.value, error.value)
    }

    /** Assisted factory of [MediaViewerPresenter]; [Impl] holds the holder of the room's and the local media actions' providers. */
    interface Factory {
        fun create(target: MediaGalleryFlowNode.NavTarget.MediaViewer, mediaLoader: RustMediaLoader): MediaViewerPresenter

        class Impl(val delegateFactory: Any?) : Factory {
            override fun create(target: MediaGalleryFlowNode.NavTarget.MediaViewer, mediaLoader: RustMediaLoader) = MediaViewerPresenter(target, mediaLoader)
        }
    }
}

/** The viewer's media: what it shows of it, and its local file (none while it loads, or once it failed to, with its [error]). */
class MediaViewerContentState(val target: MediaGalleryFlowNode.NavTarget.MediaViewer, val localMedia: LocalMedia?, val error: Throwable?)
