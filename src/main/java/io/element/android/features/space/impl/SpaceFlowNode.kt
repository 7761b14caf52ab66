package io.element.android.features.space.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.appnav.LoggedInFlowNodeJoinedRoomCallback1

class SpaceFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The logged-in flow's callback, among the plugins. */
    val callback: LoggedInFlowNodeJoinedRoomCallback1 get() = plugins.filterIsInstance<LoggedInFlowNodeJoinedRoomCallback1>().first()

    /** The screens this flow navigates between. */
    sealed interface NavTarget
}
