/*
 * Checks Location's geo URI, and that Location and UriToShare survive a Parcel round trip. The
 * shared roundTrip helper writes the value, rewinds the parcel and reads it back with the given
 * creator.
 */
package io.element.android.features.location.api

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import io.element.android.features.share.api.UriToShare
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelTest {
    @Test
    fun geoUriCarriesAccuracyOnlyWhenKnown() {
        // A known accuracy goes in as a ;u= parameter, printed as a float.
        assertEquals("geo:1.5,2.0;u=10.0", Location(1.5, 2.0, 10f).toGeoUri())
        assertEquals("geo:1.5,2.0", Location(1.5, 2.0, null).toGeoUri())
    }

    @Test
    fun locationAndUriToShareComeBackFromAParcel() {
        assertEquals(Location(1.5, 2.0, 10f), roundTrip(Location(1.5, 2.0, 10f), Location.CREATOR))
        assertEquals(Location(1.5, 2.0, null), roundTrip(Location(1.5, 2.0, null), Location.CREATOR))
        val share = UriToShare(Uri.parse("content://media/1"), null)
        @Suppress("UNCHECKED_CAST")
        val creator = UriToShare::class.java.getField("CREATOR").get(null) as Parcelable.Creator<UriToShare>
        assertEquals(share, roundTrip(share, creator))
    }
}

/** What [creator] reads back from a Parcel that [value] wrote. */
internal fun <T> roundTrip(value: Parcelable, creator: Parcelable.Creator<T>): T {
    val parcel = Parcel.obtain()
    value.writeToParcel(parcel, 0)
    // Rewinding to 0 is needed because reading starts where writing stopped.
    parcel.setDataPosition(0)
    // The parcel is recycled only after the read, once the result no longer needs it.
    return creator.createFromParcel(parcel).also { parcel.recycle() }
}
