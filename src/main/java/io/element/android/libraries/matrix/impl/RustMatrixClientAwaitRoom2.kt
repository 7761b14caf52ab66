package io.element.android.libraries.matrix.impl

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend bodies around a room that the client awaits, merged by [classId]: [node] and [roomId] are their inputs.
 * Body 6 (the room details flow's, after its invite screen) has no work of its own that its callers show.
 */
class RustMatrixClientAwaitRoom2(
    node: Any?,
    roomId: String,
    completion: Continuation<*>?,
    classId: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = Unit
}
