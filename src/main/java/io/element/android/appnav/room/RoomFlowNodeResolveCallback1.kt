package io.element.android.appnav.room

import com.fendetor.appyx.core.plugin.Plugin

/** The callback that the room flow hands to the alias resolver node; [outer] is the flow. */
class RoomFlowNodeResolveCallback1(@JvmField val outer: RoomFlowNode) : Plugin
