// Stand-in of the map library's overlays (lowered form): the overlay set, and the attribution button that lists the style's source attributions while expanded.
package org.maplibre.compose.overlay

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import org.maplibre.compose.camera.CameraState
import org.maplibre.compose.style.StyleState

/** The overlays shown over a map. */
public class MapOverlay

/** How the attribution is drawn. */
public class AttributionStyle

/** An AttributionButton node: a click toggles it; expanded, its text is the attribution of each source of the style. */
public fun ExpandingAttributionButton(
  cameraState: CameraState,
  styleState: StyleState,
  modifier: Modifier,
  contentAlignment: Alignment,
  collapseButton: Function3<*, *, *, *>,
  expandedContent: Function4<*, *, *, *, *>,
  expandedStyle: AttributionStyle?,
  collapsedStyle: AttributionStyle?,
  onExpandedChange: Function1<*, *>?,
  onLinkClick: Function1<*, *>?,
  composer: Composer,
  changed: Int,
): Unit = restartable(
  composer,
  -1728417090,
  AttributionComposeAction(
    cameraState, styleState, modifier, contentAlignment, collapseButton, expandedContent, expandedStyle, collapsedStyle,
    onExpandedChange, onLinkClick, changed,
  ),
) {
  val expanded = composer.cache(false) { mutableStateOf(false) }
  val text = if (expanded.value) styleState.attributions.values.joinToString(" | ") else null
  emitNode(composer, "AttributionButton", text, onClick = { AttributionStateAction(expanded, 0)() }, modifier = modifier)
}
