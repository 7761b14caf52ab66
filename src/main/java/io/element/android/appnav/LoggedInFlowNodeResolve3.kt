package io.element.android.appnav

import androidx.lifecycle.coroutineScope
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.RoomIdOrAlias
import kotlinx.coroutines.launch

/** The callback that the logged-in flow hands to the flows that end on rooms or open the directory; [outer] is the logged-in flow. */
class LoggedInFlowNodeResolve3(@JvmField val outer: LoggedInFlowNode) : Plugin {
    /** The flow is done with [roomIds]: when it names one room, that room opens. */
    fun onDone(roomIds: List<*>) {
        val roomId = roomIds.singleOrNull() as RoomId? ?: return
        outer.lifecycle.coroutineScope.launch(block = LoggedInFlowNodeResolve3OnDone11(outer, roomId, null, 3))
    }

    /** Opens the room that [roomIdOrAlias] names, known to [serverNames]. */
    fun onOpenRoom(roomIdOrAlias: RoomIdOrAlias, serverNames: List<*>) = when (roomIdOrAlias) {
        is RoomIdOrAlias.Id -> outer.navigateToRoom(roomIdOrAlias.roomId, serverNames)
        is RoomIdOrAlias.Alias -> outer.navigateToRoomAlias(roomIdOrAlias.alias)
    }

    fun onOpenRoomDirectory() = outer.navigateToRoomDirectory()
}
