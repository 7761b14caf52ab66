/*
 * Each kind is parceled as its constant's name, not its ordinal, so reordering the constants
 * leaves the written value unchanged.
 */
package io.element.android.libraries.matrix.ui.components

import android.os.Parcel
import android.os.Parcelable
import io.element.android.x.`MainNode$RootNavTarget$Creator`

/** The kind of attachment a thumbnail stands for. */
enum class AttachmentThumbnailType : Parcelable {
    Image, Video, File, Audio, Location, Voice, Poll;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = `MainNode$RootNavTarget$Creator`(6) as Parcelable.Creator<AttachmentThumbnailType>
    }
}
