// Stand-in for Compose foundation's Image and background (lowered form): an Image node named after its painter; the background rides on the modifier.
package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.emitNode

/** How far a scrolling container has scrolled, in pixels. */
class ScrollState(var value: Int = 0)

object ImageKt {
    /** A scroll state kept across recompositions. */
    @JvmStatic
    fun rememberScrollState(composer: Composer): ScrollState = composer.cache(false) { ScrollState() }

    @JvmStatic
    fun `scroll$default`(modifier: Modifier, state: ScrollState, vertical: Boolean): Modifier = modifier.element(if (vertical) "verticalScroll" else "horizontalScroll", state)

    @JvmStatic
    fun background_bw27NRU(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.element("background", color)

    @JvmStatic
    fun Image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: Any?, alpha: Float,
        colorFilter: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = emitNode(composer, "Image", contentDescription ?: painter.name, modifier = modifier ?: Modifier)
}
