/*
 * Builds the create-room flow node from a build context and plugins through the assisted node
 * factory interface; the arguments given to Impl are not passed on.
 */
package io.element.android.features.createroom.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedNodeFactory

class CreateRoomFlowNodeAssistedFactory {
    /** Creates the CreateRoomFlowNode. */
    class Impl(vararg val arguments: Any?) : AssistedNodeFactory<Node> {
        override fun create(buildContext: BuildContext, plugins: List<Plugin>): Node = CreateRoomFlowNode(buildContext, plugins)
    }
}
