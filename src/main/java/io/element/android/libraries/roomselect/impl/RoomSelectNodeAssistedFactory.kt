package io.element.android.libraries.roomselect.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerNode
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsNode
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryNode

class RoomSelectNodeAssistedFactory {
    /**
     * Node factory merged over four nodes; [classId] selects the node, which gets [delegate], the
     * holder of its dependencies: 0 room select, 1 media viewer, 2 notification troubleshooting,
     * 3 push history.
     */
    class Impl(private val classId: Int, private val delegate: Any?) : AssistedNodeFactory<Node> {
        override fun create(buildContext: BuildContext, plugins: List<Plugin>): Node = when (classId) {
            0 -> RoomSelectNode(buildContext, plugins, delegate)
            1 -> MediaViewerNode(buildContext, plugins, delegate)
            2 -> TroubleshootNotificationsNode(buildContext, plugins, delegate)
            else -> PushHistoryNode(buildContext, plugins, delegate)
        }
    }
}
