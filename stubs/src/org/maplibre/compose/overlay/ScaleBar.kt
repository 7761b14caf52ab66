// Stand-in of the map library's overlay host (lowered form): one MapOverlayHost node over the map.
package org.maplibre.compose.overlay

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import org.maplibre.compose.camera.CameraState
import org.maplibre.compose.layers.LayerNodeComposeAction
import org.maplibre.compose.style.StyleState

public fun MapOverlayHost(
  overlay: MapOverlay, cameraState: CameraState, styleState: StyleState, insets: WindowInsets, modifier: Modifier, composer: Composer, changed: Int,
): Unit = restartable(composer, 455370172, LayerNodeComposeAction(overlay, cameraState, styleState, insets, modifier, changed, 24, true)) {
  emitNode(composer, "MapOverlayHost", modifier = modifier)
}
