/*
 * Parcels the thumbnail info in declaration order: the type through its own writeToParcel, then
 * the image source as a nested parcelable that may be null, then the two nullable strings.
 */
package io.element.android.libraries.matrix.ui.components

import android.os.Parcel
import android.os.Parcelable
import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.x.`MainNode$RootNavTarget$Creator`

/** What an attachment's thumbnail shows: its kind, its image, a text and a blur hash. */
data class AttachmentThumbnailInfo(
    val type: AttachmentThumbnailType,
    val thumbnailSource: MediaSource?,
    val textContent: String?,
    val blurHash: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        type.writeToParcel(dest, flags)
        dest.writeParcelable(thumbnailSource, flags)
        dest.writeString(textContent)
        dest.writeString(blurHash)
    }

    companion object {
        /**
         * Android rebuilds this type through this static field, which must read the fields in the
         * order written.
         */
        @JvmField val CREATOR = `MainNode$RootNavTarget$Creator`(5)
    }
}
