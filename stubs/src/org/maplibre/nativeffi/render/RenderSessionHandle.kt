// Stand-in of the native map binding's render session handle: retains its map until closed.
package org.maplibre.nativeffi.render

import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.internal.lifecycle.HandleStateCore
import org.maplibre.nativeffi.internal.status.Status
import org.maplibre.nativeffi.map.MapHandle

public class RenderSessionHandle(map: MapHandle, public val handleId: Long) : AutoCloseable {
  public val mapRetention: org.maplibre.nativeffi.internal.lifecycle.`HandleStateCore$ChildRetention` =
    map.core.retainChild("RenderSessionHandle")
  private val core = HandleStateCore("RenderSessionHandle", handleId)

  override fun close() {
    core.closeOnce(markClosing = {}, destroy = {
      Status.check(MaplibreNativeC.mln_render_session_destroy(handleId))
      mapRetention.close()
    })
  }
}
