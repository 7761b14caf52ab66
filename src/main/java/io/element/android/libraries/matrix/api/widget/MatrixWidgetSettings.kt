package io.element.android.libraries.matrix.api.widget

import android.os.Parcel
import android.os.Parcelable
import io.element.android.x.`MainNode$RootNavTarget$Creator`

/** A widget: its id, its url and whether it waits until it says it is ready. */
data class MatrixWidgetSettings(val id: String?, val rawUrl: String?, val waitForReady: Boolean) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(if (waitForReady) 1 else 0)
        dest.writeString(rawUrl)
    }

    companion object {
        @JvmField val CREATOR = `MainNode$RootNavTarget$Creator`(4)
    }
}
