// Stand-in for Compose UI's layout pieces: the content scale and its Fit value under its optimizer names, layout coordinates and the onPlaced modifier.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/** The content scale that fits the content inside its bounds. */
object `ContentScale$Companion$Fit$1` : ContentScale

/** How content is scaled into its bounds. */
interface ContentScale

object `ScaleFactor$Companion` {
    val Fit = `ContentScale$Companion$Fit$1`
}

/** Where a node was placed. */
interface LayoutCoordinates {
    val boundsInParent: Rect

    /** The screen position of [relativeToLocal], a position inside this node. */
    fun localToScreen(relativeToLocal: Offset): Offset
}

object RulerKt {
    /** Keeps [onPlaced] on the modifier; the stand-in places nothing, so it is never called. */
    @JvmStatic
    fun onPlaced(modifier: Modifier, onPlaced: (LayoutCoordinates) -> Unit): Modifier = modifier.element("onPlaced", onPlaced)
}
