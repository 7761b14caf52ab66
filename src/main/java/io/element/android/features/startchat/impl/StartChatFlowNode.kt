package io.element.android.features.startchat.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.libraries.di.NodeMetroFactory

class StartChatFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /**
     * Metro factory of the binding; the node factories read its providers by name.
     */
    class MetroFactory(
        @JvmField val createRoomEntryPoint: Provider<*>,
    ) : NodeMetroFactory()
}
