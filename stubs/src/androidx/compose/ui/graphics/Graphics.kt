// Stand-in for Compose UI's graphics layer, rectangle shape and painter: the layer's transform is worked out and kept on the modifier.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.element

class GraphicsLayerScope {
    var scaleX = 1f
    var scaleY = 1f
    var rotationZ = 0f
}

object BrushKt {
    @JvmField val RectangleShape: Shape = RectangleShapeImpl

    @JvmStatic
    fun graphicsLayer(modifier: Modifier, block: (GraphicsLayerScope) -> Unit): Modifier =
        modifier.element("graphicsLayer", GraphicsLayerScope().also(block))
}

private object RectangleShapeImpl : Shape
