/*
 * Pins equals, hashCode and toString for value classes: runtime event payloads and masks, runtime
 * options and events, GeoJsonOptions, query options and VulkanContextDescriptor. Hash codes are
 * compared against the 31-multiplier formula written out, so adding, dropping or reordering a
 * field changes a result here.
 */
package org.maplibre.nativeffi.runtime

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.`KotlinClassHeader$Kind`
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.maplibre.compose.sources.GeoJsonOptions
import org.maplibre.nativeffi.map.RenderingStats
import org.maplibre.nativeffi.query.RenderedFeatureQueryOptions
import org.maplibre.nativeffi.render.VulkanContextDescriptor

class ValueObjectsTest {
  @Test
  fun valuesCompareHashAndPrintAsWritten() {
    // Mode 1, needsRepaint true, placementChanged false, default stats.
    val frame = `RuntimeEventPayload$RenderFrame`(1, true, false, RenderingStats())
    assertEquals(`RuntimeEventPayload$RenderFrame`(1, true, false, RenderingStats()), frame)
    // A single differing stats field makes the frames unequal, so stats take part in equality.
    assertNotEquals(`RuntimeEventPayload$RenderFrame`(1, true, false, RenderingStats(encodingTime = 1.0)), frame)
    // ((1 * 31 + hash(true)) * 31 + hash(false)) * 31 + hash(stats)
    assertEquals(((31 + 1231) * 31 + 1237) * 31 + RenderingStats().hashCode(), frame.hashCode())
    // The leading 1 in the hash formula is the mode, and 1231 and 1237 are the Java Boolean hash
    // codes of true and false. toString prints the mode as RenderMode(nativeValue=1).
    assertEquals(
      "RenderFrame(mode=RenderMode(nativeValue=1), needsRepaint=true, placementChanged=false, stats=${RenderingStats()})",
      frame.toString(),
    )
    // 33 is 1 * 31 + 2 from the two fields.
    assertEquals(33, RuntimeEventPayload.OfflineRegionTileCountLimit(1, 2).hashCode())
    val completed = `RuntimeEventPayload$OfflineOperationCompleted`(1, 2, 3, 4, true)
    // The formula starts from operationId 1 as 1 * 31 + 2, then folds in 3, 4 and 1231 for found =
    // true.
    assertEquals((((31 + 2) * 31 + 3) * 31 + 4) * 31 + 1231, completed.hashCode())
    assertNotEquals(`RuntimeEventPayload$OfflineOperationCompleted`(1, 2, 3, 4, false), completed)
    assertEquals(
      "OfflineOperationCompleted(operationId=1, operationKind=OfflineOperationKind(nativeValue=2), " +
        "resultKind=OfflineOperationResultKind(nativeValue=3), resultStatus=4, found=true)",
      completed.toString(),
    )
    // The constant is bit 23 of the mask.
    assertEquals(1L shl 23, RuntimeEventMask.MAP_CAMERA_TRANSITION_FINISHED)
    // MAP_STYLE_LOADED prints as nativeValue=16.
    assertEquals("RuntimeEventMask(nativeValue=16)", RuntimeEventMask(RuntimeEventMask.MAP_STYLE_LOADED).toString())
    val options = RuntimeOptions().apply { eventMask = 4; cachePath = "/c" }
    assertEquals(RuntimeOptions().apply { eventMask = 4; cachePath = "/c" }, options)
    assertNotEquals(RuntimeOptions().apply { eventMask = 8; cachePath = "/c" }, options)
    // The options hash equals that of the list [null, "/c", RuntimeEventMask(4)], so the fields
    // hash in that order, with the first one unset.
    assertEquals(listOf(null, "/c", RuntimeEventMask(4)).hashCode(), options.hashCode())
    val event = RuntimeEvent(4, 1, 2, null, null, 0, completed, "m")
    assertEquals(RuntimeEvent(4, 1, 2, null, null, 0, completed, "m"), event)
    assertEquals(
      "RuntimeEvent(type=RuntimeEventType(nativeValue=4), sourceType=RuntimeEventSourceType(nativeValue=1), sourceId=2, " +
        "runtimeSource=null, mapSource=null, code=0, payload=$completed, message=m)",
      event.toString(),
    )

    // toString lists every field, so each value GeoJsonOptions(2047) ends up with is pinned here.
    val defaults = GeoJsonOptions(2047)
    assertEquals(GeoJsonOptions(0x70), defaults)
    assertNotEquals(GeoJsonOptions(0), defaults)
    assertEquals(
      "GeoJsonOptions(minZoom=0, maxZoom=18, buffer=128, tolerance=0.375, cluster=false, clusterRadius=50, " +
        "clusterMinPoints=2, clusterMaxZoom=17, clusterProperties={}, lineMetrics=false, synchronousUpdate=false)",
      defaults.toString(),
    )

    // The two filter arrays are separate objects with the same contents, so equality and hash must
    // go by contents.
    val query = RenderedFeatureQueryOptions().apply { filterBytes = byteArrayOf(1, 2) }
    val same = RenderedFeatureQueryOptions().apply { filterBytes = byteArrayOf(1, 2) }
    assertEquals(query, same)
    assertEquals(query.hashCode(), same.hashCode())

    val kind = `KotlinClassHeader$Kind`("CLASS")
    // toString is the kind name followed by "version=" and the version, or "version=null" when no
    // version is given.
    assertEquals("CLASS version=2.4.0", VulkanContextDescriptor(kind, JvmMetadataVersion(2, 4, 0), null, null, null, null, 0).toString())
    assertEquals("CLASS version=null", VulkanContextDescriptor(kind, null, null, null, null, null, 0).toString())
  }
}
