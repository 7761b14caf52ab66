package io.element.android.features.viewfolder.impl.root

import com.fendetor.appyx.core.plugin.Plugin

/** The callback that the view folder flow hands to each folder node it creates; [outer] is the flow. */
class ViewFolderFlowNodeCreateViewFolderNodeCallback1(@JvmField val outer: ViewFolderFlowNode) : Plugin
