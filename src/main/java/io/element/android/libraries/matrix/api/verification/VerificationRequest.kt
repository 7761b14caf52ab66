/*
 * Models a session verification as a sealed tree: either an incoming request from another user, or
 * an outgoing one for this session or another user. Each leaf writes its own parcel form and
 * exposes a CREATOR built from the shared creator class with its own number.
 */
package io.element.android.libraries.matrix.api.verification

import android.os.Parcel
import android.os.Parcelable
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.x.`MainNode$RootNavTarget$Creator`

/** A session verification, asked by another session or by this one. */
sealed interface VerificationRequest : Parcelable {
    override fun describeContents() = 0

    sealed interface Incoming : VerificationRequest {
        data class User(val details: SessionVerificationRequestDetails) : Incoming {
            /**
             * Delegates to the details, so the parcel holds the same four fields in the same order
             * that SessionVerificationRequestDetails writes.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) = details.writeToParcel(dest, flags)

            companion object {
                @JvmField val CREATOR = `MainNode$RootNavTarget$Creator`(1)
            }
        }
    }

    sealed interface Outgoing : VerificationRequest {
        object CurrentSession : Outgoing {
            /**
             * The object carries no data, so it writes a single int.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

            @JvmField val CREATOR = `MainNode$RootNavTarget$Creator`(2)
        }

        data class User(val userId: UserId) : Outgoing {
            /**
             * The user id is written as a Serializable, not as a string.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(userId)

            companion object {
                @JvmField val CREATOR = `MainNode$RootNavTarget$Creator`(3)
            }
        }
    }
}
