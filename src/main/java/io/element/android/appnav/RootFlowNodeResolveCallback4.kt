package io.element.android.appnav

import com.fendetor.appyx.core.plugin.Plugin

/** The callback that the root flow hands to the account chooser it resolves for [navTarget]; [outer] is the root flow. */
class RootFlowNodeResolveCallback4(@JvmField val outer: RootFlowNode, @JvmField val navTarget: RootFlowNode.NavTarget) : Plugin
