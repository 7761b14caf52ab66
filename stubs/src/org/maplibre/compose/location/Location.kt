// Stand-in of the map library's device location: a position with its accuracy, and when it was measured.
package org.maplibre.compose.location

import kotlin.time.TimeMark
import org.maplibre.spatialk.geojson.Position
import org.maplibre.spatialk.units.Length

public data class PositionWithAccuracy(val position: Position, val accuracy: Length?)

public data class Location(
  val position: PositionWithAccuracy,
  val bearing: Double?,
  val speed: Double?,
  val altitude: Length?,
  val timestamp: TimeMark,
)
