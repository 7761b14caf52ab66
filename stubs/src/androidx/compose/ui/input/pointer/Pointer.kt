// Stand-in for Compose UI's pointer input: the handler rides on the modifier; the stand-in delivers no pointer events, but ComposeView hands a pointerInteropFilter its view's touch events.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.element

interface PointerInputEventHandler

/** Hands the node's Android touch events to [onTouchEvent]. */
fun Modifier.pointerInteropFilter(onTouchEvent: (android.view.MotionEvent) -> Boolean): Modifier = element("pointerInteropFilter", onTouchEvent)

object SuspendingPointerInputFilterKt {
    @JvmStatic
    fun pointerInput(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier = modifier.element("pointerInput", handler)
}

/** One pointer's move from [previousPosition] to [position]; a consumed change is spent. */
class PointerInputChange(val position: Offset, val previousPosition: Offset) {
    var isConsumed = false
        private set

    fun consume() {
        isConsumed = true
    }
}

/** How far the pointer moved; a consumed change reports no move unless [ignoreConsumed]. */
fun PointerInputChange.positionChangeInternal(ignoreConsumed: Boolean): Offset =
    if (isConsumed && !ignoreConsumed) Offset(0f, 0f) else Offset(position.x - previousPosition.x, position.y - previousPosition.y)
