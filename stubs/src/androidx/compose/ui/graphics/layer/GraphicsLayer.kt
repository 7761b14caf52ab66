// Stand-in for Compose UI's graphics layer: the drawing recorded into it, replayed where the layer is drawn.
package androidx.compose.ui.graphics.layer

import androidx.compose.ui.graphics.drawscope.DrawScope

class GraphicsLayer {
    var content: ((DrawScope) -> Unit)? = null
}
