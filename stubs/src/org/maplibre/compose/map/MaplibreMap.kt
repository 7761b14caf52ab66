// Stand-in of the map library's map composable (lowered form): creates the map's runtime, native map and session, applies the map's settings, keeps the camera and style state bound to the session, loads the style (a style that is no file: URI loads the app's res/raw/map_style, as nothing is fetched) and reports it as the native map would; one MaplibreMap node whose content composes into the style node and whose touches are taps (to the map callbacks) and pinches (zoom).
package org.maplibre.compose.map

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import co.touchlab.kermit.Logger
import java.io.File
import kotlin.math.hypot
import kotlin.math.ln
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jsoup.nodes.Printer
import org.maplibre.compose.camera.CameraPosition
import org.maplibre.compose.camera.CameraState
import org.maplibre.compose.overlay.MapOverlay
import org.maplibre.compose.style.BaseStyle
import org.maplibre.compose.style.LocalStyleNode
import org.maplibre.compose.style.SafeStyle
import org.maplibre.compose.style.StyleNode
import org.maplibre.compose.style.StyleState
import org.maplibre.compose.util.ClickResult
import org.maplibre.nativeffi.error.MaplibreException
import org.maplibre.nativeffi.geo.ScreenPoint
import org.maplibre.nativeffi.map.MapHandle
import org.maplibre.nativeffi.runtime.RuntimeEvent
import org.maplibre.nativeffi.runtime.RuntimeEventPayload
import org.maplibre.nativeffi.runtime.RuntimeHandle
import org.maplibre.spatialk.geojson.Position
import org.maplibre.nativeffi.map.MapOptions as NativeMapOptions

/** How the map renders: the native debug overlays to draw, as a bit mask (0: none). */
public data class RenderOptions(val debugMask: Int = 0)

/** How detailed the tiles the map loads are, by distance from the camera and pitch. */
public data class TileLodOptions(
  val minRadius: Double = 3.0,
  val scale: Double = 1.0,
  val pitchThreshold: Double = Math.PI / 3,
  val zoomShift: Double = 0.0,
)

/** The options of one map. */
public class MapOptions(
  public val renderOptions: RenderOptions = RenderOptions(),
  public val tileLodOptions: TileLodOptions = TileLodOptions(),
)

/** The map node, named after its style; [content] composes with the map's style node as LocalStyleNode. */
public fun MaplibreMap(
  modifier: Modifier,
  baseStyle: BaseStyle.Uri,
  cameraState: CameraState,
  padding: PaddingValues,
  zoomRange: ClosedRange<*>,
  pitchRange: ClosedRange<*>,
  styleState: StyleState,
  onMapClick: (Any?, Any?) -> Any?,
  onMapLongClick: (Any?, Any?) -> Any?,
  onFrame: (Any?) -> Any?,
  options: MapOptions,
  logger: Logger,
  onMapLoadFailed: (Any?) -> Any?,
  onMapLoadFinished: () -> Any?,
  insets: WindowInsets,
  overlay: MapOverlay,
  content: (Any?, Any?) -> Any?,
  composer: Composer,
  changed: Int,
): Unit = restartable(
  composer,
  -1291720913,
  MaplibreMapLambda1(
    modifier, baseStyle, cameraState, padding, zoomRange, pitchRange, styleState, onMapClick, onMapLongClick, onFrame,
    options, logger, onMapLoadFailed, onMapLoadFinished, insets, overlay, content, changed, 0,
  ),
) {
  val host = composer.cache(false) { MapHost(composer.consume(LocalContext)) }
  host.session.callbacks = MapCallbacks(
    cameraState, host.rememberedStyle, mutableStateOf<Logger?>(logger), onMapLoadFailed, styleState, onMapLoadFinished, host.styleComposition,
    onMapClick, host.scope, onMapLongClick, onFrame,
  )
  host.session.logger = logger
  MaplibreMapLambda9(padding, cameraState, zoomRange, pitchRange, options, 0)(host.session)
  styleState.map = host.map
  host.update(if (baseStyle.uri.startsWith("file:")) baseStyle else host.appStyle, cameraState.positionState.value)
  val style = host.rememberedStyle.value
  val styleNode = composer.cache(composer.changed(style)) { StyleNode(style ?: SafeStyle(Printer(0), logger)) }
  host.styleComposition.value = styleNode
  emitNode(composer, "MaplibreMap", baseStyle.uri, modifier = modifier.pointerInteropFilter(host::onTouch)) {
    CompositionLocalProvider(arrayOf(LocalStyleNode provides styleNode), content, composer, 0)
  }
}

/** One map's runtime, native map (sized to the display, in dp), session and style state, closed when the map leaves the composition. */
private class MapHost(private val context: Context) : RememberObserver {
  val rememberedStyle = mutableStateOf<SafeStyle?>(null)
  val styleComposition = mutableStateOf<StyleNode?>(null)
  val scope = CoroutineScope(Dispatchers.Unconfined)
  private val runtime = RuntimeHandle.create()
  private val density = context.resources.displayMetrics.density
  val map: MapHandle = MapHandle.create(
    runtime,
    NativeMapOptions((context.resources.displayMetrics.widthPixels / density).toInt(), (context.resources.displayMetrics.heightPixels / density).toInt(), density.toDouble()),
  )
  val session = MlnFfiMapSession().also { it.loop = MlnFfiMapLoop(map) }
  private var lastGesture = 0L
  private var pinchSpan = 0f

  /** The style that ships with the app, as a file the native map reads. */
  val appStyle: BaseStyle.Uri by lazy {
    val file = File(context.cacheDir, "map_style.json")
    context.resources.openRawResource(com.epochat.app.R.raw.map_style).use { input -> file.outputStream().use { input.copyTo(it) } }
    BaseStyle.Uri(file.toURI().toString())
  }

  /** Loads a new style and moves the camera to a new position through the session, then reports both as the native map does. */
  fun update(style: BaseStyle, position: CameraPosition) {
    val styleChanged = style != session.requestedStyle
    if (!styleChanged && position == session.mirroredViewport.camera) return
    session.requestedStyle = style
    session.requestedCamera = position
    try {
      MapInputZoomCallback(session, 10)(map)
    } catch (e: MaplibreException) {
      return report(7, e.message.orEmpty())
    }
    if (styleChanged) {
      report(4)
      report(6)
    }
    reportCameraChange()
  }

  private fun report(type: Int, message: String = "", payload: RuntimeEventPayload = RuntimeEventPayload.None.INSTANCE) {
    MapInputZoomCallback(session, 11)(RuntimeEvent(type, 0, 0, runtime, map, 0, payload, message))
  }

  /** A camera change lands at once: the transition's end, a frame (which resumes its waiter), the camera change. */
  private fun reportCameraChange() {
    session.currentTransitionId?.let { report(23, payload = RuntimeEventPayload.CameraTransitionFinished(it)) }
    MapInputZoomCallback(session, 12)(map)
    report(3)
  }

  /** A tap or a long press goes to the map's handler, then, unless it consumed it, to the layers under it; a pinch zooms. */
  fun onTouch(event: MotionEvent): Boolean {
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> pinchSpan = 0f
      MotionEvent.ACTION_POINTER_DOWN -> pinchSpan = span(event)
      MotionEvent.ACTION_POINTER_UP -> if (pinchSpan > 0f) zoom(ln(span(event) / pinchSpan.toDouble()) / ln(2.0))
      MotionEvent.ACTION_UP -> if (pinchSpan == 0f) click(event.x / density, event.y / density, event.eventTime - event.downTime >= ViewConfiguration.getLongPressTimeout())
    }
    return true
  }

  private fun span(event: MotionEvent): Float = hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0))

  private fun zoom(levels: Double) {
    val token = GestureToken(++lastGesture)
    scope.launch(start = CoroutineStart.UNDISPATCHED) { MapInputZoomSuspend(levels, GestureOptions(Duration.ZERO))(session, token) }
    reportCameraChange()
  }

  @Suppress("UNCHECKED_CAST")
  private fun click(x: Float, y: Float, isLongClick: Boolean) {
    val offset = DpOffset(Dp(x), Dp(y))
    val at = map.latLngsForPixels(listOf(ScreenPoint(x.toDouble(), y.toDouble()))).single()
    val callbacks = session.callbacks
    val handler = (if (isLongClick) callbacks.onMapLongClick else callbacks.onMapClick) as (Any?, Any?) -> Any?
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
      if ((handler(Position(at.longitude, at.latitude), offset) as? ClickResult)?.consumed != true) callbacks.dispatchClick(session, offset, isLongClick)
    }
  }

  override fun onRemembered() {}

  override fun onForgotten() {
    map.close()
    runtime.close()
  }

  override fun onAbandoned() = onForgotten()
}
