package io.element.android.features.share.impl

import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

/** The callback that the share node (classId 0) or the forward node (any other) hands to its room select node; [outer] is that node. */
class ShareNodeResolveCallback1(@JvmField val outer: Node, @JvmField val classId: Int) : Plugin
