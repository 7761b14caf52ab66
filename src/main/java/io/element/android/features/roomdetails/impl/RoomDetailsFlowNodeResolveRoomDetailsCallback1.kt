package io.element.android.features.roomdetails.impl

import com.fendetor.appyx.core.plugin.Plugin

/** The callback that the room details flow hands to the nodes it resolves; [outer] is the flow. */
class RoomDetailsFlowNodeResolveRoomDetailsCallback1(@JvmField val outer: RoomDetailsFlowNode) : Plugin
