/*
 * Holds a coordinate pair with optional accuracy, renders it as a geo URI and passes it through
 * Android Parcels; writeToParcel and createFromParcel must keep one order: lat, lon, presence
 * flag, then accuracy.
 */
package io.element.android.features.location.api

import android.os.Parcel
import android.os.Parcelable

data class Location(
    val lat: Double,
    val lon: Double,
    val accuracy: Float?,
) : android.os.Parcelable {
    fun toGeoUri(): String {
        return StringBuilder("geo:$lat,$lon").apply {
            // With lat 1.5, lon 2.0 and accuracy 10.0 this yields "geo:1.5,2.0;u=10.0"; a null
            // accuracy leaves out ";u=".
            accuracy?.let { append(";u=$it") }
        }.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)

        // The 0/1 flag records a null accuracy, which createFromParcel reads back before any
        // float.
        if (accuracy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(accuracy)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readFloat() else null
            )
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
