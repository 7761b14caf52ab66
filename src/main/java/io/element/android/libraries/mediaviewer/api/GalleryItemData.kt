/*
 * Parcels a gallery item: its two media sources go as nested parcelables that may be null, and its
 * kind goes as its enum name.
 */
package io.element.android.libraries.mediaviewer.api

import android.os.Parcel
import android.os.Parcelable
import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.x.`MainNode$RootNavTarget$Creator`

/** One item of the media gallery: its event, file, media and thumbnail, kind and mime type. */
data class GalleryItemData(
    val eventId: String?,
    val filename: String?,
    val mediaSource: MediaSource?,
    val thumbnailSource: MediaSource?,
    val type: Type,
    val mimeType: String?,
) : Parcelable {
    enum class Type { Image, Video, Audio, File }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eventId)
        dest.writeString(filename)
        dest.writeParcelable(mediaSource, flags)
        dest.writeParcelable(thumbnailSource, flags)
        // The name, not the ordinal, is written, so reordering Type's constants leaves the written
        // value unchanged.
        dest.writeString(type.name)
        dest.writeString(mimeType)
    }

    companion object {
        @JvmField val CREATOR = `MainNode$RootNavTarget$Creator`(9)
    }
}
