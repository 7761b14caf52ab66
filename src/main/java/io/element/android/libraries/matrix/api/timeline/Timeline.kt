package io.element.android.libraries.matrix.api.timeline

import android.os.Parcel
import android.os.Parcelable

/** A room's timeline. */
interface Timeline {
    /** Whether the timeline is loading a page, and whether it has more to load. */
    data class PaginationStatus(val isPaginating: Boolean, val hasMoreToLoad: Boolean)

    /** Which events a timeline holds. */
    enum class Mode : Parcelable {
        Live, Media, PinnedEvents;

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Mode> {
                override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<Mode>(size)
            }
        }
    }
}
