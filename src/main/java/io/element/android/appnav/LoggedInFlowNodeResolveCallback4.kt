package io.element.android.appnav

import com.fendetor.appyx.core.plugin.Plugin

/** The callback that the logged-in flow hands to the preferences flow; [outer] is the logged-in flow. */
class LoggedInFlowNodeResolveCallback4(@JvmField val outer: LoggedInFlowNode) : Plugin
