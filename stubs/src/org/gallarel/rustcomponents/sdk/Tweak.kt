// Stand-in for the optimizer-merged holder under the SDK's Tweak name: the length conversion it holds.
package org.gallarel.rustcomponents.sdk

import org.maplibre.spatialk.units.LengthUnit

object Tweak {
    /** [value] in [unit], in meters. */
    @JvmStatic
    fun toLength(value: Float, unit: LengthUnit): Double = value * unit.metersPerUnit
}
