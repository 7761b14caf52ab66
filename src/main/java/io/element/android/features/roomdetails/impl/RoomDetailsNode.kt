package io.element.android.features.roomdetails.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.libraries.di.NodeMetroFactory

class RoomDetailsNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The room details flow's callback, among the plugins. */
    val callback: RoomDetailsFlowNodeResolveRoomDetailsCallback1 get() = plugins.filterIsInstance<RoomDetailsFlowNodeResolveRoomDetailsCallback1>().first()

    /** Metro factory of the node's dependencies; its node factory reads them by name. */
    class MetroFactory(
        @JvmField val presenterFactory: Provider<*>,
        @JvmField val room: Provider<*>,
        @JvmField val analyticsService: Provider<*>,
        @JvmField val leaveRoomRenderer: Provider<*>,
    ) : NodeMetroFactory()
}
