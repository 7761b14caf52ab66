package io.element.android.libraries.mediaviewer.impl.gallery

import androidx.appcompat.widget.TooltipPopup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import dev.zacsweers.metro.Provider
import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.impl.model.MediaItem
import kotlinx.coroutines.CoroutineScope
import org.gallarel.rustcomponents.sdk.EventTimelineItem

/** The room's media, from the file messages of its live timeline (the first of its [dependencies] is the room). */
class MediaGalleryPresenter(vararg val dependencies: Any?) {
    private val room get() = dependencies.filterIsInstance<JoinedRustRoom>().first()

    /** The images and videos, and the files and audios, as the timeline has them, newest first (lowered form). */
    fun present(composer: Composer, changed: Int): MediaGalleryState {
        val items = composer.cache(false) { mutableStateOf<List<MediaItem.Event>?>(null) }
        val load: suspend CoroutineScope.() -> Unit = {
            room.liveTimeline().timelineItems.collect { timeline -> items.value = timeline.mapNotNull(::mediaItem).reversed() }
        }
        LaunchedEffect(room, load as Function2<*, *, *>, composer, 0)
        val all = items.value.orEmpty()
        return MediaGalleryState(
            imagesAndVideos = all.filter { it is MediaItem.Image || it is MediaItem.Video },
            filesAndAudios = all.filter { it !is MediaItem.Image && it !is MediaItem.Video },
            sessionId = room.baseRoom.sessionId.value,
            isLoading = items.value == null,
        )
    }

    /** The gallery item of a file message, by its media type; none for a text message. */
    private fun mediaItem(item: EventTimelineItem): MediaItem.Event? {
        val media = item.media ?: return null
        val info = MediaInfo(
            item.body, media.size.toString(), null, media.mimeType, null, "${media.size} bytes", item.body.substringAfterLast('.', ""),
            UserId(item.sender), null, null, null, null, null, item.eventId,
        )
        val eventId = EventId(item.eventId)
        val source = MediaSource(media.url)
        return when {
            media.mimeType.startsWith("image/") -> MediaItem.Image(eventId, info, source, null, media.blurHash)
            media.mimeType.startsWith("video/") -> MediaItem.Video(eventId, info, source, null, media.blurHash)
            media.mimeType.startsWith("audio/") -> MediaItem.Audio(eventId, info, source)
            else -> MediaItem.File(eventId, info, source)
        }
    }

    /** Assisted factory of [MediaGalleryPresenter]; [Impl] holds the holder of the presenter's providers, the room's first. */
    interface Factory {
        fun create(): MediaGalleryPresenter

        class Impl(val delegateFactory: Any?) : Factory {
            override fun create() = MediaGalleryPresenter(*(delegateFactory as TooltipPopup).dependencies.map { (it as? Provider<*>)?.invoke() ?: it }.toTypedArray())
        }
    }
}

/** The media gallery: the room's images and videos, its files and audios, the signed-in user (whose items are its own) and whether they load. */
class MediaGalleryState(val imagesAndVideos: List<MediaItem.Event>, val filesAndAudios: List<MediaItem.Event>, val sessionId: String, val isLoading: Boolean)
