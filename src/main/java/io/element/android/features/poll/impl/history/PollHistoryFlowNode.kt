package io.element.android.features.poll.impl.history

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import io.element.android.libraries.matrix.api.core.EventId

class PollHistoryFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    val backstack: BackStack = BackStack(NavTarget.Root, buildContext.savedStateMap)

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object Root : NavTarget
        data class EditPoll(val pollStartEventId: EventId) : NavTarget
    }
}
