// Stand-in of the map library's map composable (lowered form): one MaplibreMap node whose content composes into the map's style node; it draws nothing.
package org.maplibre.compose.map

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import co.touchlab.kermit.Logger
import org.jsoup.nodes.Printer
import org.maplibre.compose.camera.CameraState
import org.maplibre.compose.overlay.MapOverlay
import org.maplibre.compose.style.BaseStyle
import org.maplibre.compose.style.LocalStyleNode
import org.maplibre.compose.style.SafeStyle
import org.maplibre.compose.style.StyleNode
import org.maplibre.compose.style.StyleState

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
  val styleNode = composer.cache(false) { StyleNode(SafeStyle(Printer(0), logger)) }
  emitNode(composer, "MaplibreMap", baseStyle.uri, modifier = modifier) {
    CompositionLocalProvider(arrayOf(LocalStyleNode provides styleNode), content, composer, 0)
  }
}
