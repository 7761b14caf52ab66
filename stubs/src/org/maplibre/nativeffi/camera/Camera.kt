// Stand-in of the native map binding's camera values.
package org.maplibre.nativeffi.camera

import org.maplibre.nativeffi.geo.LatLng
import org.maplibre.nativeffi.geo.LatLngBounds
import org.maplibre.nativeffi.geo.ScreenPoint

/** A camera; a null field is left as it is. */
public data class CameraOptions(
  var center: LatLng? = null,
  var zoom: Double? = null,
  var bearing: Double? = null,
  var pitch: Double? = null,
  var anchor: ScreenPoint? = null,
  var padding: EdgeInsets? = null,
)

public data class AnimationOptions(var durationMs: Double? = null)

public data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

public sealed interface BoundsConstraint {
  public object Unbounded : BoundsConstraint

  public data class Bounded(val bounds: LatLngBounds) : BoundsConstraint
}

public data class BoundOptions(
  var bounds: BoundsConstraint? = null,
  var minZoom: Double? = null,
  var maxZoom: Double? = null,
  var minPitch: Double? = null,
  var maxPitch: Double? = null,
)
