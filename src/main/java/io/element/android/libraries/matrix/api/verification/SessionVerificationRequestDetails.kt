package io.element.android.libraries.matrix.api.verification

import android.os.Parcel
import android.os.Parcelable

/** A verification request that another session sent: who sent it, its flow, the device and when it was first seen. */
data class SessionVerificationRequestDetails(
    val senderId: String?,
    val flowId: String?,
    val deviceId: String?,
    val firstSeenTimestamp: Long,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(senderId)
        dest.writeString(flowId)
        dest.writeString(deviceId)
        dest.writeLong(firstSeenTimestamp)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SessionVerificationRequestDetails> {
            override fun createFromParcel(parcel: Parcel) =
                SessionVerificationRequestDetails(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong())
            override fun newArray(size: Int) = arrayOfNulls<SessionVerificationRequestDetails>(size)
        }
    }
}
