package io.element.android.appnav

import com.fendetor.appyx.core.plugin.Plugin

/** The callback that the logged-in flow hands to the flows it resolves; [outer] is the logged-in flow. */
class LoggedInFlowNodeJoinedRoomCallback1(@JvmField val outer: LoggedInFlowNode) : Plugin {
    companion object {
        /** navigateToRoom with its defaults. */
        @JvmStatic
        fun `navigateToRoom_eql41mo$default`(callback: LoggedInFlowNode.Callback, roomId: String, serverNames: List<*>) {
            callback.navigateToRoom(roomId, serverNames)
        }
    }
}
