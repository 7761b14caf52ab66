// Stand-in of the map library's session between a map composable and one native map: mirrored camera, gestures, held transitions and the style binding that puts sources and layers into the map's style.
package org.maplibre.compose.map

import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.LayoutDirection
import co.touchlab.kermit.Logger
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.time.Duration
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.bytedeco.javacpp.LongPointer
import org.maplibre.compose.camera.CameraMoveReason
import org.maplibre.compose.camera.CameraPosition
import org.maplibre.compose.style.BaseStyle
import org.maplibre.compose.layers.Layer
import org.maplibre.compose.layers.UnknownLayer
import org.maplibre.compose.sources.Source
import org.maplibre.nativeffi.NativeAccess
import org.maplibre.nativeffi.camera.AnimationOptions
import org.maplibre.nativeffi.camera.EdgeInsets
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.internal.status.Status
import org.maplibre.nativeffi.map.MapHandle
import org.maplibre.nativeffi.geo.ScreenPoint
import org.maplibre.nativeffi.map.MapSize
import org.maplibre.nativeffi.map.ScreenPointScope
import org.maplibre.nativeffi.map.StringViewScope
import org.maplibre.nativeffi.map.styleIdList

@JvmInline public value class GestureToken(public val value: Long)

public interface GestureTarget {
  public fun onGestureEnded(token: GestureToken)
}

/** The screen point of a map-relative offset: the native map counts in density-independent pixels. */
internal fun DpOffset.toScreenPoint(): ScreenPoint = ScreenPoint(x.value.toDouble(), y.value.toDouble())

public data class GestureOptions(val animationDuration: Duration)

/** The camera and size last read from the native map. */
public data class MapViewport(val camera: CameraPosition, val size: MapSize?)

/** The render loop that owns the native map once it exists; it draws nothing, it only notes that a frame is due. */
public class MlnFfiMapLoop(public var map: MapHandle?) {
  public var renderRequested: Boolean = false
}

public class MlnFfiMapSession : GestureTarget {
  public lateinit var callbacks: MapCallbacks
  public var logger: Logger? = null
  /** Actions posted before the native map existed; they run once a loop with a map is set. */
  private val pendingMapActions: MutableList<(Any?) -> Any?> = mutableListOf()
  public var loop: MlnFfiMapLoop? = null
    set(value) {
      field = value
      val map = value?.map ?: return
      val actions = pendingMapActions.toList()
      pendingMapActions.clear()
      actions.forEach { it(map) }
    }
  public var layoutDirection: LayoutDirection = LayoutDirection.Ltr
  public var tileLodOptions: TileLodOptions? = null
  public var requestedStyle: BaseStyle? = null
  private var appliedStyle: BaseStyle? = null
  public var requestedCamera: CameraPosition? = null
  public var cameraPadding: EdgeInsets = EdgeInsets(0.0, 0.0, 0.0, 0.0)
  public var styleBinding: SessionStyleBinding? = null
  public val featureStateReplayPending: AtomicBoolean = AtomicBoolean(false)
  public var hasLoadedFirstStyle: Boolean = false
  public var styleLoadUnreported: Boolean = false
  public val reportedUrlAttribution: MutableSet<String> = mutableSetOf()
  public var reportedMoveReason: CameraMoveReason? = null
  public val pendingResumes: MutableList<Continuation<Unit>> = mutableListOf()
  public var mirroredViewport: MapViewport = MapViewport(CameraPosition(), null)
  public val viewport: MapViewport get() = mirroredViewport
  public var activeGestureToken: GestureToken? = null
  public var pendingGestureEndToken: GestureToken? = null
  public var isGestureInProgress: Boolean = false

  /** Tokens of gestures whose transition has not started yet. */
  public val staleGestureTokens: MutableSet<Long> = mutableSetOf()
  public var currentTransitionId: Long? = null
  public val transitionWaiters: MutableMap<Long, Continuation<Unit>> = mutableMapOf()
  private var lastTransitionId = 0L

  /** Scale of style images: the map's pixel ratio. */
  public val imageScale: Double get() = mirroredViewport.size?.scaleFactor ?: 1.0

  public fun snapshotViewport(handle: MapHandle) {
    mirroredViewport = MapViewport(CameraPosition.of(handle.getCamera()), handle.getSize())
  }

  /** Loads the requested style into the map unless it is already the applied one. */
  public fun applyRequestedStyle(handle: MapHandle) {
    val style = requestedStyle ?: return
    if (style == appliedStyle) return
    appliedStyle = style
    when (style) {
      is BaseStyle.Uri -> StringViewScope(style.uri).use { scope ->
        NativeAccess.ensureLoaded()
        Status.check(MaplibreNativeC.mln_map_set_style_url(handle.requireLiveHandle(), scope.view))
      }
    }
  }

  public fun requestRender() {
    loop?.renderRequested = true
  }

  /** Ends the reported camera move; camera state bound to this session stops moving. */
  public fun endCameraMove() {
    if (reportedMoveReason == null) return
    reportedMoveReason = null
    val cameraState = callbacks.cameraState
    if (cameraState.map === this) cameraState.isCameraMovingState.value = false
  }

  /** The GeoJSON features drawn under [offset] on the given layers, layer by layer. */
  public suspend fun queryRenderedFeatures(offset: DpOffset, layerIds: Set<String>): List<JsonObject> {
    val handle = loop?.map ?: return emptyList()
    NativeAccess.ensureLoaded()
    return ScreenPointScope(offset.toScreenPoint()).use { point ->
      layerIds.flatMap { layerId ->
        StringViewScope(layerId).use { id ->
          LongPointer(1L).use { list ->
            Status.check(MaplibreNativeC.mln_map_query_rendered_features(handle.requireLiveHandle(), point.point, id.view, list))
            styleIdList(list.get()).map { Json.parseToJsonElement(it).jsonObject }
          }
        }
      }
    }
  }

  /** Runs the action on the map that [selector] picks from this session, or keeps it until a map exists. */
  public fun postWhenMapExists(selector: (Any?) -> Any?, action: (Any?) -> Any?) {
    val map = selector(this)
    if (map != null) action(map) else pendingMapActions.add(action)
  }

  /** Runs the action on the native map, if the loop holds one. */
  public fun onMap(action: (MapHandle) -> Unit) {
    loop?.map?.let(action)
  }

  /** The end is staged and applied on the next frame. */
  override fun onGestureEnded(token: GestureToken) {
    onMap(MlnFfiMapSessionLambda3(this, token.value, 0))
  }

  /** Marks the gesture as the one in progress, on the session and on the native map. */
  public fun MapHandle.activateGesture(token: GestureToken) {
    if (activeGestureToken?.value == token.value) return
    activeGestureToken = token
    isGestureInProgress = true
    NativeAccess.ensureLoaded()
    Status.check(MaplibreNativeC.mln_map_set_gesture_in_progress(requireLiveHandle(), true))
  }

  public fun scaleByFactor(factor: Double) {
    onMap { MlnFfiMapSessionLambda5(null, factor, this)(it) }
  }

  /** Starts a camera transition on the map and suspends until its end is reported. */
  public suspend fun startTransitionAwaitingRelease(duration: Duration, block: (MapHandle, AnimationOptions) -> Any?) {
    awaitTransition { handle -> block(handle, AnimationOptions(duration.inWholeMilliseconds.toDouble())) }
  }

  public suspend fun startTransitionAwaitingRelease(duration: Duration, block: MlnFfiMapSession.() -> Unit) {
    awaitTransition { block() }
  }

  private suspend fun awaitTransition(start: (MapHandle) -> Unit) {
    val map = loop?.map ?: return
    val id = ++lastTransitionId
    currentTransitionId = id
    suspendCancellableCoroutine { continuation ->
      transitionWaiters[id] = continuation
      // A cancelled wait cancels the native transition if it is still the current one.
      continuation.invokeOnCancellation(MlnFfiMapSessionLambda3(this, id, 1))
      try {
        start(map)
      } catch (e: Throwable) {
        transitionWaiters.remove(id)
        throw e
      }
    }
  }

  /** The style loaded in this session's map, read through the session. */
  public class SessionStyleBinding(private val session: MlnFfiMapSession) {
    private var unloaded = false

    public fun getLayers(): List<Layer> =
      if (unloaded) emptyList() else session.loop?.map?.styleLayerIds().orEmpty().map(::UnknownLayer)

    public fun unload() {
      unloaded = true
    }

    /** Puts the source into the map's loaded style, in place of any source of its id. */
    public fun setSource(source: Source) {
      val map = session.loop?.map?.takeUnless { unloaded } ?: return
      val style = Json.parseToJsonElement(map.loadedStyleJson().decodeToString()).jsonObject
      val sources = style["sources"]?.jsonObject.orEmpty() + (source.id to source.`toJson$org_maplibre_compose_maplibre_compose`())
      StringViewScope(JsonObject(style + ("sources" to JsonObject(sources))).toString()).use { json ->
        Status.check(MaplibreNativeC.mln_map_set_style_json(map.requireLiveHandle(), json.view))
      }
    }

    /** Adds the layer on top of the map's style, or sets its properties on the style's layer of its id. */
    public fun setLayer(layer: Layer) {
      val map = session.loop?.map?.takeUnless { unloaded } ?: return
      if (layer.id !in map.styleLayerIds()) return map.addStyleLayerJson("", layer.toJson().toString().encodeToByteArray())
      val properties = layer.root + layer.paint.mapKeys { "paint.${it.key}" } + layer.layout.mapKeys { "layout.${it.key}" }
      properties.forEach { (name, value) -> map.setLayerProperty(value.toString().encodeToByteArray(), layer.id, name) }
    }
  }
}

/** The session's bound setter and its merged one-argument callbacks, under the optimizer's names. */
public typealias `MlnFfiMapSession$$ExternalSyntheticLambda1` = MlnFfiMapSessionLambda1

public typealias `MlnFfiMapSession$$ExternalSyntheticLambda7` = MlnFfiMapSessionLambda7
