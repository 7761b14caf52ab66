package io.element.android.features.poll.impl.history

import com.fendetor.appyx.core.plugin.Plugin

/** The callback that the poll history flow hands to the nodes it resolves; [outer] is the flow. */
class PollHistoryFlowNodeResolveCallback1(@JvmField val outer: PollHistoryFlowNode) : Plugin
