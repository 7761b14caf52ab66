/*
 * Writes the media info's fields in declaration order, and the CREATOR must read them in that
 * order. Each nullable primitive or list gets an int flag in front of it: 0 for null, 1 for a
 * value that follows.
 */
package io.element.android.libraries.mediaviewer.api

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.x.`MainNode$RootNavTarget$Creator`

/** What the media viewer shows about a file: name, size, caption, type, duration, sender, dates and waveform. */
data class MediaInfo(
    val filename: String?,
    val fileSize: String?,
    val caption: CharSequence?,
    val mimeType: String?,
    val duration: Long?,
    val formattedFileSize: String?,
    val fileExtension: String?,
    val senderId: UserId?,
    val senderName: String?,
    val senderAvatar: String?,
    val dateSent: String?,
    val dateSentFull: String?,
    val waveform: List<Float>?,
    val eventId: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(filename)
        dest.writeString(fileSize)
        TextUtils.writeToParcel(caption, dest, flags)
        dest.writeString(mimeType)
        // For example, a duration of 1500 ms writes 1 and then 1500, while null writes only 0.
        if (duration == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(duration) }
        dest.writeString(formattedFileSize)
        dest.writeString(fileExtension)
        dest.writeSerializable(senderId)
        dest.writeString(senderName)
        dest.writeString(senderAvatar)
        dest.writeString(dateSent)
        dest.writeString(dateSentFull)
        // A waveform of [0.2, 0.5] writes 1, 2, 0.2 and 0.5. An empty list writes 1 and 0, so it
        // stays distinct from null, which writes only 0.
        if (waveform == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(waveform.size); waveform.forEach(dest::writeFloat) }
        dest.writeString(eventId)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = `MainNode$RootNavTarget$Creator`(10) as Parcelable.Creator<MediaInfo>
    }
}
