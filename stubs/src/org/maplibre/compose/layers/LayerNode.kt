// Stand-in of the map library's layer composable (lowered form): one LayerNode node; it draws nothing.
package org.maplibre.compose.layers

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable

public fun LayerNode(
  factory: Function0<*>, update: Function1<*, *>, onClick: Function1<*, *>, onLongClick: Function1<*, *>, layer: Any?, composer: Composer, changed: Int,
): Unit = restartable(composer, 1978362419, LayerNodeComposeAction(factory, update, onClick, onLongClick, layer, changed, 0, true)) {
  emitNode(composer, "LayerNode")
}
