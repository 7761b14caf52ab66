/*
 * Takes one MapHandle from creation on a RuntimeHandle through to close. Along the way it checks
 * the size, a jump and an ease of the camera, pixel-to-coordinate conversion, loading style JSON,
 * adding a layer and setting a property, and source queries. At the end it checks that a closed
 * map refuses calls and has left the runtime's live maps. The style declares a raster source "osm"
 * with attribution, URL, tiles and tile size, and an empty geojson source "pts" for the layer
 * added later.
 */
package org.maplibre.nativeffi.map

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.maplibre.nativeffi.camera.AnimationOptions
import org.maplibre.nativeffi.camera.CameraOptions
import org.maplibre.nativeffi.camera.EdgeInsets
import org.maplibre.nativeffi.error.InvalidStateException
import org.maplibre.nativeffi.geo.LatLng
import org.maplibre.nativeffi.geo.ScreenPoint
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.runtime.RuntimeHandle

class MapHandleTest {
  private val style =
    """{"version":8,"sources":{"osm":{"type":"raster","tiles":["https://t/{z}/{x}/{y}.png"],""" +
      """"attribution":"(c) OSM","url":"https://t/tiles.json","tileSize":256},"pts":{"type":"geojson"}},""" +
      """"layers":[{"id":"bg","type":"background"}]}"""

  @Test
  fun createCameraPixelsStyleAndClose() {
    val runtime = RuntimeHandle.create()
    // Width 200, height 100 and scale 2.0 come back unchanged from getSize.
    val map = MapHandle.create(runtime, MapOptions(width = 200, height = 100, scaleFactor = 2.0))
    assertEquals(MapSize(200, 100, 2.0), map.getSize())

    map.jumpTo(CameraOptions(center = LatLng(10.0, 20.0), zoom = 3.0))
    // getCamera already reports the eased bearing and pitch, together with the center and zoom
    // from jumpTo and zero padding.
    map.easeTo(CameraOptions(bearing = 45.0, pitch = 30.0), AnimationOptions(250.0))
    assertEquals(CameraOptions(LatLng(10.0, 20.0), 3.0, 45.0, 30.0, padding = EdgeInsets(0.0, 0.0, 0.0, 0.0)), map.getCamera())

    // (100, 50) is the middle of the 200 by 100 map, so it maps to the camera center. (200, 50)
    // lies 100 pixels to the right, giving a longitude of about 28.79.
    val (center, right) = map.latLngsForPixels(listOf(ScreenPoint(100.0, 50.0), ScreenPoint(200.0, 50.0)))
    assertEquals(10.0, center.latitude, 1e-9)
    assertEquals(20.0, center.longitude, 1e-9)
    // 100 pixels at zoom 3 are 100 / (512 * 8) of 360 degrees.
    assertEquals(20.0 + 360.0 * 100 / 4096, right.longitude, 1e-9)
    // An empty list of points gives an empty list back.
    assertEquals(emptyList<LatLng>(), map.latLngsForPixels(emptyList()))

    // The style is set through the native call with the live handle and a StringViewScope that use
    // closes afterwards.
    StringViewScope(style).use { MaplibreNativeC.mln_map_set_style_json(map.requireLiveHandle(), it.view) }
    // "dots" is added with "bg" passed as the first argument and ends up listed ahead of it.
    map.addStyleLayerJson("bg", """{"id":"dots","type":"circle","source":"pts"}""".toByteArray())
    // The value is the JSON bytes "3", and the dotted path places it under "paint", as the loaded
    // style JSON shows below.
    map.setLayerProperty("3".toByteArray(), "dots", "paint.circle-radius")
    assertEquals(listOf("dots", "bg"), map.styleLayerIds())
    assertEquals(listOf("osm", "pts"), map.styleSourceIds())
    assertTrue(String(map.loadedStyleJson()).contains(""""paint":{"circle-radius":3}"""))

    // Source info carries the attribution, URL, tiles and tile size from the style JSON; an
    // unknown id gives null.
    val info = map.styleSourceInfo("osm")!!
    assertEquals("(c) OSM", info.attribution)
    assertEquals("https://t/tiles.json", info.url)
    assertEquals(listOf("https://t/{z}/{x}/{y}.png"), info.tileJson!!.tiles)
    assertEquals(256, info.tileSize)
    assertNull(map.styleSourceInfo("none"))
    assertTrue(map.styleSourceExists("pts"))
    assertNull(map.styleSourceType("none"))

    // After close the runtime lists no live maps and the map's calls throw InvalidStateException.
    map.close()
    assertTrue(runtime.liveMaps.isEmpty())
    try {
      map.getCamera()
      throw AssertionError("closed map answered")
    } catch (expected: InvalidStateException) {
    }
    // The map released its hold on the runtime, so the runtime closes.
    runtime.close()
  }
}
