/*
 * Holds the Compose-side state a map session reports into: camera position and viewport, the
 * current style wrapped as SafeStyle, and the style composition whose layer nodes receive clicks.
 * Camera updates apply only to the session that cameraState.map points at.
 */
package org.maplibre.compose.map

import androidx.compose.runtime.MutableState
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import org.jsoup.nodes.Printer
import org.maplibre.compose.camera.CameraState
import org.maplibre.compose.style.LayerNode
import org.maplibre.compose.style.SafeStyle
import org.maplibre.compose.style.StyleNode
import org.maplibre.compose.style.StyleState

public class MapCallbacks(
    val cameraState: CameraState,
    val rememberedStyle: MutableState<SafeStyle?>,
    val currentLogger: MutableState<Logger?>,
    val onMapLoadFailed: Function1<String, *>?,
    val styleState: StyleState,
    val onMapLoadFinished: Function0<*>?,
    val styleComposition: MutableState<StyleNode?>,
    val onMapClick: Function2<*, *, *>?,
    val mapClickScope: CoroutineScope,
    val onMapLongClick: Function2<*, *, *>?,
    val onFrame: Function1<*, *>?,
) {
    /**
     * Layer nodes are matched by id to the style's layers and reversed so the topmost layer comes
     * first: layers a, b, c give nodes c, b, a. Layers without a node are dropped, and among nodes
     * sharing an id the later one wins.
     */
    public fun layerNodesInOrder(): List<LayerNode> {
        val layerCompositionsById =
            styleComposition.value
                ?.children
                .orEmpty()
                .filterIsInstance<LayerNode>()
                .associateBy { it.layer.id }
        return styleComposition.value
            ?.style
            ?.getLayers()
            .orEmpty()
            .reversed()
            .mapNotNull { layerCompositionsById[it.id] }
    }

    /**
     * Events from a session other than cameraState.map are ignored, so a stale session cannot
     * overwrite camera state.
     */
    public fun onCameraMoved(session: MlnFfiMapSession) {
        if (cameraState.map != session) return
        cameraState.positionState.value = session.mirroredViewport.camera
        cameraState.viewportState.value = session.viewport
    }

    public fun onStyleChanged(
        session: MlnFfiMapSession,
        style: Printer?,
    ) {
        // The old style is marked unloaded before being replaced; a null style leaves the
        // remembered style null.
        rememberedStyle.value?.isUnloaded = true
        rememberedStyle.value =
            style?.let { s -> SafeStyle(s, currentLogger.value) }
        if (cameraState.map == session) {
            cameraState.viewportState.value = session.viewport
        }
    }
}
