// Stand-in for material3's IconButtonImpl (lowered form): one clickable IconButton node around its content.
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable

class IconButtonColors

fun IconButtonImpl(
    modifier: Modifier, onClick: () -> Unit, enabled: Boolean, shape: Shape, colors: IconButtonColors,
    interactionSource: MutableInteractionSourceImpl, content: (Composer, Int) -> Unit, composer: Composer, changed: Int,
) = restartable(composer, 1142263254, SliderLambda(modifier, onClick, enabled, shape, colors, interactionSource, content, changed)) {
    emitNode(composer, "IconButton", enabled = enabled, onClick = onClick, modifier = modifier) { content(composer, 0) }
}
