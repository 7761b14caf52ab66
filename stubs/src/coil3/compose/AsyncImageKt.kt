// Stand-in for coil's AsyncImage (lowered form): loads the image at its Uri through the content resolver (once per Uri), reports the loaded image's size to the state callback, and shows it in an Image node named by its description.
package coil3.compose

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.platform.LocalContext

class AsyncImagePainter {
    /** A load's state: the loaded image's size when there is one. */
    class State(val width: Int, val height: Int)
}

object AsyncImageKt {
    @JvmStatic
    fun AsyncImage_10Xjiaw(
        model: Uri?, contentDescription: String?, modifier: Modifier, onState: (AsyncImagePainter.State) -> Unit, contentScale: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val resolver = composer.consume(LocalContext).contentResolver
        val image = composer.cache(composer.changed(model)) {
            model?.let { uri -> runCatching { resolver.openInputStream(uri)?.use(BitmapFactory::decodeStream) }.getOrNull() }
        }
        if (image != null) onState(AsyncImagePainter.State(image.width, image.height))
        emitNode(composer, "Image", contentDescription, modifier = modifier.element("model", model).element("image", image))
    }
}
