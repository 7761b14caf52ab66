package io.element.android.features.messages.impl.timeline.model.event

import io.element.android.libraries.mediaviewer.api.MediaInfo

/** One cell of a gallery message: the file it shows. */
data class GalleryItem(val mediaInfo: MediaInfo)
