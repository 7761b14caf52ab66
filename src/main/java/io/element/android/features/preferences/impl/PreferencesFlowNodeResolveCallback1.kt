package io.element.android.features.preferences.impl

import com.fendetor.appyx.core.plugin.Plugin

/** The callback that the preferences flow hands to the root preferences node; [outer] is the flow. */
class PreferencesFlowNodeResolveCallback1(@JvmField val outer: PreferencesFlowNode) : Plugin
