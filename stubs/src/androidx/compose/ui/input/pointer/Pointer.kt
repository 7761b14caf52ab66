// Stand-in for Compose UI's pointer input: the handler rides on the modifier; the stand-in delivers no pointer events.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.element

interface PointerInputEventHandler

object SuspendingPointerInputFilterKt {
    @JvmStatic
    fun pointerInput(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier = modifier.element("pointerInput", handler)
}
