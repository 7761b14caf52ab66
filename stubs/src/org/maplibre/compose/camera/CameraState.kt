// Stand-in of the map library's camera state: the session it follows and its camera and viewport as Compose state.
package org.maplibre.compose.camera

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.maplibre.compose.map.MapViewport
import org.maplibre.compose.map.MlnFfiMapSession
import org.maplibre.nativeffi.camera.CameraOptions
import org.maplibre.nativeffi.camera.EdgeInsets
import org.maplibre.nativeffi.geo.LatLng

public enum class CameraMoveReason { NONE, GESTURE, PROGRAMMATIC }

public data class CameraPosition(
  val target: LatLng = LatLng(0.0, 0.0),
  val zoom: Double = 0.0,
  val bearing: Double = 0.0,
  val tilt: Double = 0.0,
) {
  public fun toCameraOptions(padding: EdgeInsets): CameraOptions =
    CameraOptions(center = target, zoom = zoom, bearing = bearing, pitch = tilt, padding = padding)

  public companion object {
    public fun of(camera: CameraOptions): CameraPosition =
      CameraPosition(camera.center ?: LatLng(0.0, 0.0), camera.zoom ?: 0.0, camera.bearing ?: 0.0, camera.pitch ?: 0.0)
  }
}

public class CameraState(firstPosition: CameraPosition = CameraPosition()) {
  public var map: MlnFfiMapSession? = null
  public val positionState: MutableState<CameraPosition> = mutableStateOf(firstPosition)
  public val viewportState: MutableState<MapViewport?> = mutableStateOf(null)
  public val moveReasonState: MutableState<CameraMoveReason> = mutableStateOf(CameraMoveReason.NONE)
  public val isCameraMovingState: MutableState<Boolean> = mutableStateOf(false)
}
