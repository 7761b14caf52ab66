/*
 * Declares a node that overrides nothing from Node and only keeps its dependencies.
 */
package io.element.android.features.securebackup.impl.reset

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class ResetIdentityFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins)
