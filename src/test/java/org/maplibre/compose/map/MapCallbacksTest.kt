/*
 * Drives MapCallbacks against a native map through an MlnFfiMapSession: style changes, camera
 * moves, layer ordering and click dispatch. Each test sets a style JSON directly on the native
 * map, wraps the map in a session through MlnFfiMapLoop, and gives MapCallbacks the mutable states
 * it writes to or reads from. The map is closed before its runtime at the end of each test.
 */
package org.maplibre.compose.map

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import org.jsoup.nodes.Printer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.maplibre.compose.camera.CameraPosition
import org.maplibre.compose.camera.CameraState
import org.maplibre.compose.layers.`Anchor$Top`
import org.maplibre.compose.layers.CircleLayer
import org.maplibre.compose.style.LayerNode
import org.maplibre.compose.style.SafeStyle
import org.maplibre.compose.style.StyleNode
import org.maplibre.compose.style.StyleState
import org.maplibre.compose.util.ClickResult
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.map.MapHandle
import org.maplibre.nativeffi.map.MapOptions
import org.maplibre.nativeffi.map.StringViewScope
import org.maplibre.nativeffi.runtime.RuntimeHandle

class MapCallbacksTest {
  @Test
  fun layerNodesComeTopmostFirstAndStaleSessionsAreIgnored() {
    val runtime = RuntimeHandle.create()
    val map = MapHandle.create(runtime, MapOptions())
    // use closes the StringViewScope as soon as the style JSON has been passed to the map.
    StringViewScope("""{"layers":[{"id":"a"},{"id":"b"},{"id":"c"}]}""").use {
      MaplibreNativeC.mln_map_set_style_json(map.requireLiveHandle(), it.view)
    }
    val session = MlnFfiMapSession().also { it.loop = MlnFfiMapLoop(map) }
    val cameraState = CameraState().also { it.map = session }
    val rememberedStyle = mutableStateOf<SafeStyle?>(null)
    val composition = mutableStateOf<StyleNode?>(null)
    val callbacks = MapCallbacks(
      cameraState, rememberedStyle, mutableStateOf(null), null, StyleState(), null, composition, null,
      GlobalScope, null, null,
    )
    // A Printer rooted at the session's style binding serves as the loaded style passed to
    // onStyleChanged.
    val style = Printer(0).also { it.root = MlnFfiMapSession.SessionStyleBinding(session) }
    // With a style, onStyleChanged stores a new SafeStyle in rememberedStyle; with null it unloads
    // that SafeStyle and clears the state.
    callbacks.onStyleChanged(session, style)
    val first = rememberedStyle.value!!
    val node = StyleNode(first)
    val (a, c, otherC) = listOf("a", "c", "c").map { LayerNode(CircleLayer(it, "s"), `Anchor$Top`.INSTANCE) }
    node.children.addAll(listOf(a, c, otherC))
    composition.value = node
    // Nodes come topmost first by the style's layer order, where c lies above a. Of the two nodes
    // with id c only the last added is kept, and b, which has no node, is absent.
    assertEquals(listOf(otherC, a), callbacks.layerNodesInOrder())

    callbacks.onStyleChanged(session, null)
    assertTrue(first.isUnloaded)
    assertEquals(null, rememberedStyle.value)

    session.mirroredViewport = MapViewport(CameraPosition(zoom = 4.0), null)
    // Only moves from the session the callbacks were given are mirrored: a move reported by
    // another session leaves zoom at 0, while the same session brings in 4.
    callbacks.onCameraMoved(MlnFfiMapSession())
    assertEquals(0.0, cameraState.positionState.value.zoom, 0.0)
    callbacks.onCameraMoved(session)
    assertEquals(4.0, cameraState.positionState.value.zoom, 0.0)
    map.close()
    runtime.close()
  }

  @Test
  fun aClickGoesDownTheLayersToTheFirstHandlerThatConsumesIt() = runBlocking {
    val runtime = RuntimeHandle.create()
    val map = MapHandle.create(runtime, MapOptions(200, 100, 1.0))
    val point = """{"type":"Feature","properties":{"name":"p"},"geometry":{"type":"Point","coordinates":[0,0]}}"""
    StringViewScope(
      """{"sources":{"s":{"type":"geojson","data":{"type":"FeatureCollection","features":[$point]}}},
        "layers":[{"id":"a","source":"s"},{"id":"b","source":"s"},{"id":"c","source":"s"},{"id":"empty","source":"none"}]}""",
    ).use { MaplibreNativeC.mln_map_set_style_json(map.requireLiveHandle(), it.view) }
    val session = MlnFfiMapSession().also { it.loop = MlnFfiMapLoop(map) }
    val composition = mutableStateOf<StyleNode?>(null)
    val callbacks = MapCallbacks(
      CameraState(), mutableStateOf(null), mutableStateOf(null), null, StyleState(), null, composition, null,
      GlobalScope, null, null,
    )
    val node = StyleNode(SafeStyle(Printer(0).also { it.root = MlnFfiMapSession.SessionStyleBinding(session) }, null))
    val calls = mutableListOf<String>()
    for ((id, result) in listOf("a" to ClickResult.Consume, "b" to ClickResult.Consume, "c" to ClickResult.Pass, "empty" to ClickResult.Consume)) {
      node.children.add(
        LayerNode(CircleLayer(id, "s"), `Anchor$Top`.INSTANCE).also {
          // Each handler records its layer id and feature count, then returns the result paired
          // with its layer.
          it.onClick = { features: List<JsonObject> -> calls += "$id:${features.size}"; result }
        },
      )
    }
    composition.value = node
    callbacks.dispatchClick(session, DpOffset(100.dp, 50.dp), false)
    // The empty layer is topmost but has no features there; c passes; b consumes, so a is not asked.
    assertEquals(listOf("c:1", "b:1"), calls)
    calls.clear()
    // Twenty units to the side no feature is hit, so no handler runs; with the last argument true,
    // even the click on the point calls nothing.
    callbacks.dispatchClick(session, DpOffset(120.dp, 50.dp), false)
    callbacks.dispatchClick(session, DpOffset(100.dp, 50.dp), true)
    assertEquals(emptyList<String>(), calls)
    map.close()
    runtime.close()
  }
}
