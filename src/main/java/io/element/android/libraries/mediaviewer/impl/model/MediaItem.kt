/*
 * Models gallery entries as a sealed hierarchy whose Event subtypes each carry an id, info, a
 * source and an optional thumbnail. Images and videos add a blur hash; audio, voice and file
 * default the thumbnail to null. The gallery presenter sorts items by testing the subtype: images
 * and videos form one section and every other type lands with files and audios.
 */
package io.element.android.libraries.mediaviewer.impl.model

import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.mediaviewer.api.MediaInfo

/** An item of the media gallery. */
sealed interface MediaItem {
    /** A media event of the room: its id, what the viewer shows about it, its file and its thumbnail. */
    sealed interface Event : MediaItem {
        /**
         * Nullable here, though the gallery presenter always sets it.
         */
        val eventId: EventId?
        val mediaInfo: MediaInfo
        /**
         * Where the viewer downloads the full media from.
         */
        val mediaSource: MediaSource
        /**
         * The gallery presenter passes null for every item it builds.
         */
        val thumbnailSource: MediaSource?
    }

    /**
     * The gallery presenter builds one for any mime type starting with image/.
     */
    data class Image(
        override val eventId: EventId?,
        override val mediaInfo: MediaInfo,
        override val mediaSource: MediaSource,
        override val thumbnailSource: MediaSource?,
        val blurHash: String?,
    ) : Event

    /**
     * Built for mime types starting with video/.
     */
    data class Video(
        override val eventId: EventId?,
        override val mediaInfo: MediaInfo,
        override val mediaSource: MediaSource,
        override val thumbnailSource: MediaSource?,
        val blurHash: String?,
    ) : Event

    /**
     * Built for mime types starting with audio/.
     */
    data class Audio(
        override val eventId: EventId?,
        override val mediaInfo: MediaInfo,
        override val mediaSource: MediaSource,
        override val thumbnailSource: MediaSource? = null,
    ) : Event

    /**
     * Not built by the gallery presenter; it would fall in the files and audios section.
     */
    data class Voice(
        override val eventId: EventId?,
        override val mediaInfo: MediaInfo,
        override val mediaSource: MediaSource,
        override val thumbnailSource: MediaSource? = null,
    ) : Event

    /**
     * The fallback for any other mime type.
     */
    data class File(
        override val eventId: EventId?,
        override val mediaInfo: MediaInfo,
        override val mediaSource: MediaSource,
        override val thumbnailSource: MediaSource? = null,
    ) : Event
}
