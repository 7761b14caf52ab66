package io.element.android.appnav

import com.fendetor.appyx.core.plugin.Plugin

/** The callback that the logged-in flow hands to the room directory; [outer] is the logged-in flow. */
class LoggedInFlowNodeResolve2(@JvmField val outer: LoggedInFlowNode) : Plugin
