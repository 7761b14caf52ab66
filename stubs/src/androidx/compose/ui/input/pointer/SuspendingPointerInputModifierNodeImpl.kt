// Stand-in for Compose UI's pointer input node: the handler coroutine and the awaiter of its next pointer event.
package androidx.compose.ui.input.pointer

import kotlinx.coroutines.CancellableContinuation

class SuspendingPointerInputModifierNodeImpl {
    class PointerEventHandlerCoroutine {
        var pointerAwaiter: CancellableContinuation<*>? = null
    }
}
