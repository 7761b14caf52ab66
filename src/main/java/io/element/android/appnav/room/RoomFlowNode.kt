package io.element.android.appnav.room

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.matrix.api.core.RoomId
import kotlinx.coroutines.flow.MutableStateFlow

class RoomFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The room whose info the flow follows, with the servers that know it; null until one is known. */
    val subscribedRoom = MutableStateFlow<Pair<RoomId, List<String>>?>(null)

    fun subscribeToRoomInfoFlow(roomId: RoomId, serverNames: List<String>) {
        subscribedRoom.value = roomId to serverNames
    }
}
