package io.element.android.libraries.matrix.api.media

import android.os.Parcel
import android.os.Parcelable

/** Where a media file is: its url and, for an encrypted file, the JSON that decrypts it. */
data class MediaSource(val url: String?, val json: String? = null) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(json)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaSource> {
            override fun createFromParcel(parcel: Parcel) = MediaSource(parcel.readString(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<MediaSource>(size)
        }
    }
}
