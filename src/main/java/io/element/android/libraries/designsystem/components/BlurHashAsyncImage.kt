package io.element.android.libraries.designsystem.components

import androidx.compose.ui.layout.ContentScale
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import org.maplibre.compose.layers.LayerNodeComposeAction

/** An image shown over its blur hash (lowered form): one BlurHashAsyncImage node. */
fun BlurHashAsyncImage(
    model: Any?, blurHash: String?, modifier: Modifier, contentScale: ContentScale, contentDescription: String?, composer: Composer, changed: Int,
) = restartable(composer, -1996545298, LayerNodeComposeAction(model, blurHash, modifier, contentScale, contentDescription, changed)) {
    emitNode(composer, "BlurHashAsyncImage", contentDescription, modifier = modifier)
}
