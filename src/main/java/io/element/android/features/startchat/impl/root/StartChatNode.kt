package io.element.android.features.startchat.impl.root

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class StartChatNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** Where the screen navigates to, among the plugins. */
    val navigator: StartChatNavigator get() = plugins.filterIsInstance<StartChatNavigator>().first()
}
