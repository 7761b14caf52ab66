// Stand-in of the map library's Android surface controller: holds the surface the map would draw into and its size; nothing draws.
package org.maplibre.compose.mlnffi

import android.view.Surface
import org.maplibre.compose.map.MlnFfiMapSession
import org.maplibre.nativeffi.map.MapSize

public class AndroidMlnFfiSurfaceController(private val session: MlnFfiMapSession) {
  public var surface: Surface? = null
  public var size: MapSize? = null

  /** Takes the surface of the given size and asks for a frame. */
  public fun attachSurface(surface: Surface, width: Int, height: Int, scaleFactor: Double) {
    this.surface = surface
    size = MapSize(width, height, scaleFactor)
    session.requestRender()
  }
}
