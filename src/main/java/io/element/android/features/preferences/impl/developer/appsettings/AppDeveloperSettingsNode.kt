/*
 * Declares a Node with no behaviour of its own; any extra constructor arguments stay, in order, in
 * dependencies.
 */
package io.element.android.features.preferences.impl.developer.appsettings

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class AppDeveloperSettingsNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins)
