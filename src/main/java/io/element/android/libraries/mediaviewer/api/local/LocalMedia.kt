package io.element.android.libraries.mediaviewer.api.local

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.x.`MainNode$RootNavTarget$Creator`

/** A media file on this device and what the viewer shows about it. */
data class LocalMedia(val uri: Uri?, val info: MediaInfo) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        info.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField val CREATOR = `MainNode$RootNavTarget$Creator`(14)
    }
}
