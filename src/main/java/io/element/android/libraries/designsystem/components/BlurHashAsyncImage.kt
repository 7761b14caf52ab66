package io.element.android.libraries.designsystem.components

import androidx.compose.ui.layout.ContentScale
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.vanniktech.blurhash.BlurHash
import org.maplibre.compose.layers.LayerNodeComposeAction

/**
 * An image shown over its blur hash (lowered form): one BlurHashAsyncImage node that, while the image loads (the
 * stand-in tree loads none), shows the bitmap its blur hash decodes to as an Image.
 */
fun BlurHashAsyncImage(
    model: Any?, blurHash: String?, modifier: Modifier, contentScale: ContentScale, contentDescription: String?, composer: Composer, changed: Int,
) = restartable(composer, -1996545298, LayerNodeComposeAction(model, blurHash, modifier, contentScale, contentDescription, changed)) {
    val placeholder = composer.cache(composer.changed(blurHash)) { blurHash?.let(BlurHash::decode) }
    emitNode(composer, "BlurHashAsyncImage", contentDescription, modifier = modifier) {
        placeholder?.let { emitNode(composer, "Image", blurHash, modifier = Modifier.element("bitmap", AndroidImageBitmap(it))) }
    }
}
