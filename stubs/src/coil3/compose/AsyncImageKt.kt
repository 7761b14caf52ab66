// Stand-in for coil's AsyncImage (lowered form): an Image node named by its description; the stand-in loads nothing, so the state callback is not called.
package coil3.compose

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.node.emitNode

class AsyncImagePainter {
    /** A load's state: the loaded image's size when there is one. */
    class State(val width: Int, val height: Int)
}

object AsyncImageKt {
    @JvmStatic
    fun AsyncImage_10Xjiaw(
        model: Uri?, contentDescription: String?, modifier: Modifier, onState: (AsyncImagePainter.State) -> Unit, contentScale: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = emitNode(composer, "Image", contentDescription, modifier = modifier.element("model", model))
}
