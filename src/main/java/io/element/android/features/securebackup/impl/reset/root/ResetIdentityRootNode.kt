/*
 * Keeps the build context, plugins and the dependencies handed to it, and adds nothing else to
 * Node.
 */
package io.element.android.features.securebackup.impl.reset.root

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class ResetIdentityRootNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins)
