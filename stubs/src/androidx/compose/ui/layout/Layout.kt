// Stand-in for Compose UI's layout pieces: the content scale and its Fit value under its optimizer names, layout coordinates and the onPlaced modifier, called where its node is placed.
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

    /** The node this one was placed in; null at the root. */
    val parentLayoutCoordinates: LayoutCoordinates? get() = null

    fun `isAttached$1`(): Boolean = true

    /** Sets [matrix] to the transform from [source]'s positions to this node's: the offset between them. */
    fun transformFrom_EL8BTi8(source: LayoutCoordinates, matrix: FloatArray) {
        val from = source.localToScreen(Offset.Zero)
        val to = localToScreen(Offset.Zero)
        for (i in 0 until 16) matrix[i] = if (i % 5 == 0) 1f else 0f
        matrix[12] = from.x - to.x
        matrix[13] = from.y - to.y
    }
}

object RulerKt {
    /** The outermost node above [coordinates]. */
    @JvmStatic
    fun findRootCoordinates(coordinates: LayoutCoordinates): LayoutCoordinates =
        generateSequence(coordinates) { it.parentLayoutCoordinates }.last()

    /** Keeps [onPlaced] on the modifier and calls it with the bounds the modifier was placed at, if it was placed. */
    @JvmStatic
    fun onPlaced(modifier: Modifier, onPlaced: (LayoutCoordinates) -> Unit): Modifier {
        val bounds = modifier.elements.lastOrNull { it.name == "placed" }?.value as? Rect
        if (bounds != null) onPlaced(PlacedCoordinates(bounds))
        return modifier.element("onPlaced", onPlaced)
    }
}

/** Where a node was placed in its parent, the parent lying at the screen's origin. */
private class PlacedCoordinates(override val boundsInParent: Rect) : LayoutCoordinates {
    override fun localToScreen(relativeToLocal: Offset) = Offset(boundsInParent.left, boundsInParent.top) + relativeToLocal
}
