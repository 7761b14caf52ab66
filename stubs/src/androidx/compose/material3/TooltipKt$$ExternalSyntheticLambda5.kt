// Stand-in for an optimizer lambda placed under material3's name: keeps a loaded image's size (classId 22) or a placed node's bounds (23) in its state.
package androidx.compose.material3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import coil3.compose.AsyncImagePainter

class `TooltipKt$$ExternalSyntheticLambda5`(val state: MutableState<*>, val classId: Int) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        if (classId == 22) {
            val loaded = value as AsyncImagePainter.State
            (state as MutableState<IntSize>).value = IntSize(loaded.width, loaded.height)
        } else {
            (state as MutableState<Rect>).value = (value as LayoutCoordinates).boundsInParent
        }
    }
}
