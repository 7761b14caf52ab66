/*
 * Wraps one Double behind a Function1: ids 0 to 3 store it into one zoom or pitch field of a
 * BoundOptions and return Unit, and every other id tests a Length against it.
 */
package org.maplibre.compose.map

import org.maplibre.nativeffi.camera.BoundOptions
import org.maplibre.spatialk.units.Length

// classId selects which bound option is set; any other id compares a length against the value.
class MlnFfiMapSessionLambda1(private val classId: Int, private val value: Double) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> ({ options: BoundOptions -> options.minZoom = value })(p1 as BoundOptions)
            1 -> ({ options: BoundOptions -> options.maxPitch = value })(p1 as BoundOptions)
            2 -> ({ options: BoundOptions -> options.maxZoom = value })(p1 as BoundOptions)
            3 -> ({ options: BoundOptions -> options.minPitch = value })(p1 as BoundOptions)
            else -> inverseAction(p1 as Length)
        }
    }

    /**
     * True when the length in meters is at most value; for example, 800.0 against a value of
     * 1000.0 gives true, and 1200.0 gives false.
     */
    private fun inverseAction(it: Length): Boolean = it.valueInMeters.compareTo(value) <= 0
}
