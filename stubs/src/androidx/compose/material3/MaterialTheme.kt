// Stand-in for material3's theme (lowered form): the theme's value types and one MaterialTheme node around its content.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.invokeComposable
import androidx.compose.ui.node.restartable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import org.maplibre.compose.layers.LayerNodeComposeAction

class ColorScheme

class Shapes

class Typography

class `MotionScheme$StandardMotionSchemeImpl`

fun MaterialTheme(
    colorScheme: ColorScheme, motionScheme: `MotionScheme$StandardMotionSchemeImpl`, shapes: Shapes, typography: Typography,
    content: ComposableLambdaImpl, composer: Composer, changed: Int,
) = restartable(composer, -2127166334, LayerNodeComposeAction(colorScheme, motionScheme, shapes, typography, content, changed, 2, true)) {
    emitNode(composer, "MaterialTheme") { invokeComposable(content, composer) }
}
