/*
 * A navigation node that keeps its constructor dependencies as given and adds nothing to Node.
 */
package io.element.android.features.messages.impl.timeline.debug

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class EventDebugInfoNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins)
