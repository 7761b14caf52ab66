// Stand-in of the map library's layer composable (lowered form): makes the layer node through the factory, runs the update on it (each set is a property update on the node), keeps it in the map's style node while composed, and emits one LayerNode node.
package org.maplibre.compose.layers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.cache
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import org.maplibre.compose.style.LayerNode
import org.maplibre.compose.style.LocalStyleNode
import org.maplibre.compose.style.StyleNode

@Suppress("UNCHECKED_CAST")
public fun LayerNode(
  factory: Function0<*>, update: Function1<*, *>, onClick: Function1<*, *>?, onLongClick: Function1<*, *>?, anchor: Any?, composer: Composer, changed: Int,
): Unit = restartable(composer, 1978362419, LayerNodeComposeAction(factory, update, onClick, onLongClick, anchor, changed, 0, true)) {
  val styleNode = composer.consume(LocalStyleNode)
  val entry = composer.cache(composer.changed(styleNode)) { StyleLayer(styleNode, LayerNode(factory() as Layer, anchor as `Anchor$Top`? ?: `Anchor$Top`.INSTANCE)) }
  (update as (LayerNode) -> Any?)(entry.node)
  LayerNodePropertyUpdate(0)(entry.node, onClick)
  LayerNodePropertyUpdate(8)(entry.node, onLongClick)
  if (entry.node.added) styleNode.style.setLayer(entry.node.layer)
  emitNode(composer, "LayerNode")
}

/** A layer node that is a child of its style node while it is remembered. */
private class StyleLayer(val styleNode: StyleNode, val node: LayerNode) : RememberObserver {
  override fun onRemembered() {
    styleNode.children.add(node)
    styleNode.onChildInserted(styleNode.children.size - 1, node)
  }

  override fun onForgotten() {
    val index = styleNode.children.indexOf(node)
    styleNode.children.removeAt(index)
    styleNode.onChildRemoved(index, node)
  }

  override fun onAbandoned() {}
}
