// Stand-in of Spatial K's length units under the optimizer's holder name: a unit is its size in meters.
package org.maplibre.spatialk.units

public class LengthUnit(val metersPerUnit: Double)

public object Imperial {
  public val Meters: LengthUnit = LengthUnit(1.0)
}
