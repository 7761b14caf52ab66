/*
 * Parcels the avatar as its one nullable URL string, and the CREATOR must read back exactly that
 * string.
 */
package io.element.android.libraries.mediaviewer.api

import android.os.Parcel
import android.os.Parcelable
import io.element.android.x.`MainNode$RootNavTarget$Creator`

/** The avatar the media viewer shows. */
data class AvatarInfo(val avatarUrl: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(avatarUrl)

    companion object {
        @JvmField val CREATOR = `MainNode$RootNavTarget$Creator`(7)
    }
}
