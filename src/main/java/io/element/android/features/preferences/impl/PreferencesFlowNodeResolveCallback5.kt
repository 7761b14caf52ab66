package io.element.android.features.preferences.impl

import com.fendetor.appyx.core.plugin.Plugin

/** The callback that the preferences flow hands to the nodes that open a room; [outer] is the flow. */
class PreferencesFlowNodeResolveCallback5(@JvmField val outer: PreferencesFlowNode) : Plugin
