package io.element.android.features.roomdetails.impl.invite

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNodeResolveRoomDetailsCallback1

class RoomInviteMembersNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The room details flow's callback, among the plugins. */
    val callback: RoomDetailsFlowNodeResolveRoomDetailsCallback1 get() = plugins.filterIsInstance<RoomDetailsFlowNodeResolveRoomDetailsCallback1>().first()
}
