package io.element.android.features.location.impl.common.userlocation

import android.content.Context
import android.location.LocationManager
import io.element.android.libraries.di.MergedMetroFactory
import kotlin.time.TimeSource
import org.maplibre.compose.location.Location
import org.maplibre.compose.location.PositionWithAccuracy
import org.maplibre.spatialk.geojson.Position
import org.maplibre.spatialk.units.Length

class DefaultUserLocationStateFactory(vararg val dependencies: Any?) {
    /** Where the device last was: the latest of the locations its providers last knew (none: no location). */
    fun create(context: Context): UserLocationState {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val last = manager.allProviders.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        return UserLocationState(
            last?.let {
                val accuracy = if (it.hasAccuracy()) Length(it.accuracy.toDouble()) else null
                Location(PositionWithAccuracy(Position(it.longitude, it.latitude), accuracy), null, null, null, TimeSource.Monotonic.markNow())
            },
        )
    }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultUserLocationStateFactory(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}
