// Stand-in for Compose UI's draw scope of a layout node: its size and density, and the node's own content drawn on request (a renderer-less stand-in: drawing a line or an image paints nothing).
package androidx.compose.ui.node

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density

class LayoutNodeDrawScope(
    val size: Size,
    override val density: Float = 1f,
    private val content: () -> Unit = {},
) : DrawScope, Density {
    fun drawContent() = content()

    fun drawLine(brush: Brush, start: Offset, end: Offset, strokeWidth: Float = 0f, alpha: Float = 1f) {
    }

    override fun drawImage(image: ImageBitmap) {
    }
}
