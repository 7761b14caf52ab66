/*
 * Drives one map session through a run of runtime events by way of MapInputZoomCallback and checks
 * what the shared session, camera state, style state and callbacks hold after each step. The same
 * session is reused throughout, so each assertion depends on every event delivered before it. A
 * temporary style file with one raster source feeds the style load, and its attribution must end
 * up in the style state. An offline manager then takes status and error events for region 9.
 */
package org.maplibre.compose.map

import androidx.compose.runtime.mutableStateOf
import co.touchlab.kermit.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.maplibre.compose.camera.CameraMoveReason
import org.maplibre.compose.camera.CameraState
import org.maplibre.compose.offline.DownloadProgress
import org.maplibre.compose.offline.MlnFfiOfflineManager
import org.maplibre.compose.style.BaseStyle
import org.maplibre.compose.style.SafeStyle
import org.maplibre.compose.style.StyleState
import org.maplibre.nativeffi.camera.CameraOptions
import org.maplibre.nativeffi.map.MapHandle
import org.maplibre.nativeffi.map.MapOptions
import org.maplibre.nativeffi.offline.OfflineRegionStatus
import org.maplibre.nativeffi.runtime.RuntimeEvent
import org.maplibre.nativeffi.runtime.RuntimeEventPayload
import org.maplibre.nativeffi.runtime.RuntimeHandle

class MapInputZoomCallbackTest {
  /**
   * Builds a RuntimeEvent of the given type with zeros and nulls elsewhere; the default payload
   * carries transition id 0, so only the transition and offline steps pass a payload of their own.
   */
  private fun event(type: Int, payload: RuntimeEventPayload = RuntimeEventPayload.CameraTransitionFinished(0), message: String = "") =
    RuntimeEvent(type, 0, 0, null, null, 0, payload, message)

  @Test
  fun runtimeEventsUpdateCameraStyleAndLoadState() {
    val runtime = RuntimeHandle.create()
    val map = MapHandle.create(runtime, MapOptions())
    val style = java.io.File.createTempFile("style", ".json").apply {
      // The raster source's attribution text is the value the attribution assertion expects, keyed
      // by the source id osm.
      writeText("""{"sources":{"osm":{"type":"raster","url":"https://t/tiles.json","attribution":"(c) OSM"}},"layers":[]}""")
      deleteOnExit()
    }
    val session = MlnFfiMapSession().also {
      it.loop = MlnFfiMapLoop(map)
      it.requestedStyle = BaseStyle.Uri(style.toURI().toString())
    }
    val cameraState = CameraState().also { it.map = session }
    val styleState = StyleState().also { it.map = map }
    val remembered = mutableStateOf<SafeStyle?>(null)
    val failures = mutableListOf<String>()
    var loads = 0
    // Failures are collected as messages and each call of the load callback increments loads, so
    // the assertions can count how often each callback fired.
    session.callbacks = MapCallbacks(
      cameraState, remembered, mutableStateOf(null), { m: String -> failures += m }, styleState, { loads++ },
      mutableStateOf(null), null, GlobalScope, null, null,
    )
    MapInputZoomCallback(session, 10).invoke(map)
    MapInputZoomCallback(session, 11).invoke(event(4))
    assertTrue(remembered.value != null && session.hasLoadedFirstStyle && session.loop!!.renderRequested)
    MapInputZoomCallback(session, 11).invoke(event(6))
    MapInputZoomCallback(session, 11).invoke(event(8))
    assertEquals(1, loads)
    assertEquals(mapOf("osm" to "(c) OSM"), styleState.attributions.toMap())
    MapInputZoomCallback(session, 11).invoke(event(7))
    assertEquals(listOf("MapLibre failed to load the map"), failures)

    MapInputZoomCallback(session, 11).invoke(event(1))
    assertEquals(CameraMoveReason.PROGRAMMATIC, cameraState.moveReasonState.value)
    // The zoom is set on the native map directly, so reading 5.0 after the next event shows the
    // camera state taking the map's camera rather than keeping its own value.
    map.jumpTo(CameraOptions(zoom = 5.0))
    MapInputZoomCallback(session, 11).invoke(event(3))
    assertEquals(5.0, cameraState.positionState.value.zoom, 0.0)
    assertEquals(false, cameraState.isCameraMovingState.value)

    // A finished transition is staged and resumed on the next frame.
    var resumed = 0
    // The waiter is keyed by the same id 3 that the finished payload carries, and a counting
    // continuation lets the test see exactly which call resumes it.
    session.transitionWaiters[3] = Continuation(EmptyCoroutineContext) { resumed++ }
    session.currentTransitionId = 3
    MapInputZoomCallback(session, 11).invoke(event(23, RuntimeEventPayload.CameraTransitionFinished(3)))
    assertEquals(null, session.currentTransitionId)
    assertEquals(0, resumed)
    MapInputZoomCallback(session, 12).invoke(map)
    assertEquals(1, resumed)

    val offline = MlnFfiOfflineManager(Logger)
    // The expected progress keeps 5, 500, 20 and the first flag of this status; 4, 400, 10 and the
    // second flag are not part of it.
    val status = OfflineRegionStatus(1, 5, 500, 4, 400, 10, 20, true, false)
    MapInputZoomCallback(offline, 13).invoke(event(19, RuntimeEventPayload.OfflineRegionStatusChanged(9, status)))
    assertEquals(DownloadProgress.Healthy(DownloadProgress.Status.Downloading, 5, 500, 20, true), offline.progress[9])
    // An error for the same region 9 replaces its healthy progress entry instead of adding another
    // one.
    MapInputZoomCallback(offline, 13).invoke(event(20, RuntimeEventPayload.OfflineRegionResponseError(9, 3)))
    assertEquals(DownloadProgress.Error("REASON_CONNECTION", "MapLibre could not download an offline resource"), offline.progress[9])
    map.close()
    runtime.close()
  }
}
