package io.element.android.features.space.impl

import com.fendetor.appyx.core.plugin.Plugin

/** The callback that the space flow hands to the nodes it resolves; [outer] is the flow. */
class SpaceFlowNodeResolveCallback1(@JvmField val outer: SpaceFlowNode) : Plugin
