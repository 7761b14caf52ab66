/*
 * Sends a click or long click to layer handlers from the topmost layer down, stopping at the first
 * handler whose result is consumed.
 */
package org.maplibre.compose.map

import androidx.compose.ui.unit.DpOffset
import org.maplibre.compose.util.ClickResult

internal suspend fun MapCallbacks.dispatchClick(
    session: MlnFfiMapSession,
    offset: DpOffset,
    isLongClick: Boolean,
) {
    for (layerComposition in layerNodesInOrder()) {
        val handler = if (isLongClick) layerComposition.onLongClick else layerComposition.onClick
        if (handler == null) continue
        val layerId = layerComposition.layer.id
        val clicked = session.queryRenderedFeatures(offset, setOf(layerId))
        // The layers may have changed while the query was suspended, so the handler is looked up again.
        val freshComposition = layerNodesInOrder().find { it.layer.id == layerId }
        val freshHandler = if (isLongClick) freshComposition?.onLongClick else freshComposition?.onClick
        // A handler runs only when the query found features on its layer, and it receives exactly
        // those features.
        if (clicked.isNotEmpty() && (freshHandler?.invoke(clicked) as ClickResult?)?.consumed == true) return
    }
}
