// Stand-in of Spatial-K's length unit, kept in meters.
package org.maplibre.spatialk.units

public data class Length(val valueInMeters: Double)
