/*
 * Converts each OfflineRegionDefinition variant into its native struct through
 * OfflineRegionDefinitionScope and checks the type tag and some fields. An Unknown variant is
 * refused with IllegalArgumentException when the scope is constructed. Each scope is closed by use
 * once its checks are done.
 */
package org.maplibre.nativeffi.runtime

import org.bytedeco.javacpp.BytePointer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.maplibre.nativeffi.geo.LatLng
import org.maplibre.nativeffi.geo.LatLngBounds
import org.maplibre.nativeffi.offline.`OfflineRegionDefinition$GeometryRegion`
import org.maplibre.nativeffi.offline.`OfflineRegionDefinition$TilePyramid`
import org.maplibre.nativeffi.offline.`OfflineRegionDefinition$Unknown`

class OfflineRegionDefinitionScopeTest {
  @Test
  fun definitionsBecomeNativeStructs() {
    val bounds = LatLngBounds(LatLng(1.0, 2.0), LatLng(3.0, 4.0))
    // A tile pyramid gets type 1. Its style URL is read back through a BytePointer, and the
    // northeast longitude 4.0 comes from the second LatLng of the bounds.
    OfflineRegionDefinitionScope(`OfflineRegionDefinition$TilePyramid`("https://s", bounds, 2.0, 9.0, 2f, true)).use { scope ->
      val pyramid = scope.definition.data_tile_pyramid()
      assertEquals(1, scope.definition.type())
      assertEquals("https://s", BytePointer(pyramid.style_url()).string)
      assertEquals(4.0, pyramid.bounds().northeast().longitude(), 0.0)
      assertEquals(9.0, pyramid.max_zoom(), 0.0)
    }
    // A geometry region gets type 2, and its two bytes give a native geometry of size 2.
    OfflineRegionDefinitionScope(`OfflineRegionDefinition$GeometryRegion`("s", byteArrayOf(7, 8), 0.0, 1.0, 1f, false)).use {
      assertEquals(2, it.definition.type())
      assertEquals(2L, it.definition.data_geometry().geometry().size())
    }
    try {
      // Construction itself throws, so no scope is left to close.
      OfflineRegionDefinitionScope(`OfflineRegionDefinition$Unknown`(3))
      throw AssertionError("unknown definition accepted")
    } catch (expected: IllegalArgumentException) {
    }
  }
}
