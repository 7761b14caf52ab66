package io.element.android.appnav

import io.element.android.libraries.matrix.api.core.RoomId
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The logged-in flow's suspend body (classId 3) that opens the room [roomId]: [node] asks the node above it. */
class LoggedInFlowNodeResolve3OnDone11(
    @JvmField val node: LoggedInFlowNode,
    @JvmField val roomId: RoomId,
    completion: Continuation<*>?,
    @JvmField val classId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.callback.navigateToRoom(roomId.value, emptyList<Any?>())
    }
}
