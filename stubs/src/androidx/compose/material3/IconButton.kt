// Stand-in for material3's IconButtonImpl (lowered form): one clickable IconButton node around its content.
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.emitNode

class IconButtonColors

@Suppress("UNCHECKED_CAST")
fun IconButtonImpl(
    modifier: Modifier, onClick: () -> Unit, enabled: Boolean, shape: Shape, colors: IconButtonColors,
    interactionSource: MutableInteractionSourceImpl, content: (Composer, Int) -> Unit, composer: Composer, changed: Int,
) {
    composer.startRestartGroup(1142263254)
    emitNode(composer, "IconButton", enabled = enabled, onClick = onClick, modifier = modifier) { content(composer, 0) }
    composer.endRestartGroup()?.updateScope(
        SliderLambda(modifier, onClick, enabled, shape, colors, interactionSource, content, changed) as (Composer, Int) -> Unit
    )
}
