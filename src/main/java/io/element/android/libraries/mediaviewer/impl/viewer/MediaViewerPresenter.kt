package io.element.android.libraries.mediaviewer.impl.viewer

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.matrix.impl.media.RustMediaLoader
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import io.element.android.libraries.mediaviewer.impl.gallery.root.MediaGalleryFlowNode
import kotlinx.coroutines.CoroutineScope

/** The media viewer's presenter: it loads the media of [target] into a local file through the session's [mediaLoader]. */
class MediaViewerPresenter(private val target: MediaGalleryFlowNode.NavTarget.MediaViewer, private val mediaLoader: RustMediaLoader) {
    /** The media's info, then its local file once loaded, or why it could not be (lowered form). */
    fun present(composer: Composer, changed: Int): MediaViewerContentState {
        val media = composer.cache(false) { mutableStateOf<AsyncData<LocalMedia>>(AsyncData.Uninitialized) }
        val load: suspend CoroutineScope.() -> Unit = {
            media.value = mediaLoader.downloadMediaFile(target.mediaSource, target.mediaInfo.filename)
                .fold({ AsyncData.Success(LocalMedia(Uri.fromFile(it), target.mediaInfo)) }, { AsyncData.Failure(it) })
        }
        LaunchedEffect(target, load as Function2<*, *, *>, composer, 0)
        return MediaViewerContentState(target, media.value)
    }

    /** Assisted factory of [MediaViewerPresenter]; [Impl] holds the holder of the room's and the local media actions' providers. */
    interface Factory {
        fun create(target: MediaGalleryFlowNode.NavTarget.MediaViewer, mediaLoader: RustMediaLoader): MediaViewerPresenter

        class Impl(val delegateFactory: Any?) : Factory {
            override fun create(target: MediaGalleryFlowNode.NavTarget.MediaViewer, mediaLoader: RustMediaLoader) = MediaViewerPresenter(target, mediaLoader)
        }
    }
}

/** The viewer's media: what it shows of it, and its local file once loaded (or why it could not be). */
class MediaViewerContentState(val target: MediaGalleryFlowNode.NavTarget.MediaViewer, val localMedia: AsyncData<LocalMedia>)
