/*
 * Writes the gallery item's eight fields in declaration order. The CREATOR must read them back in
 * the same order, or every field after the first mismatch is misread.
 */
package io.element.android.libraries.mediaviewer.api

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.x.`MainNode$RootNavTarget$Creator`

/** What the gallery shows about one item: its file, caption, sender, date and position. */
data class GalleryInfo(
    val filename: String?,
    val caption: CharSequence?,
    val senderId: UserId?,
    val senderName: String?,
    val senderAvatar: String?,
    val dateSent: String?,
    val mimeType: String?,
    val position: Int,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(filename)
        // TextUtils writes the caption with its styling spans, and it takes null as well.
        TextUtils.writeToParcel(caption, dest, flags)
        // The sender id is written as a Serializable, so it comes back through Java serialization,
        // not as a parcelable.
        dest.writeSerializable(senderId)
        dest.writeString(senderName)
        dest.writeString(senderAvatar)
        dest.writeString(dateSent)
        dest.writeString(mimeType)
        // Position is written as a plain int and has no null flag.
        dest.writeInt(position)
    }

    companion object {
        @JvmField val CREATOR = `MainNode$RootNavTarget$Creator`(8)
    }
}
