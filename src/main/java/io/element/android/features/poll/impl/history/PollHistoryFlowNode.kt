/*
 * Runs a back stack that starts at Root and is saved through the build context's saved state map.
 * Resolve turns each target into a child node: the history for Root, and the poll form in edit
 * mode for EditPoll.
 */
package io.element.android.features.poll.impl.history

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import io.element.android.features.poll.impl.create.CreatePollNode
import io.element.android.features.poll.impl.create.CreatePollPresenter
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.matrix.api.core.EventId

/** The poll history flow: the history, and the edit of a poll over it, built through the room graph's node factories. */
class PollHistoryFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<PollHistoryFlowNode.NavTarget>(BackStack(NavTarget.Root, buildContext.savedStateMap), buildContext, plugins) {
    /**
     * The cast holds because the constructor hands ParentNode a BackStack as its navigation model.
     */
    val backstack: BackStack get() = navModel as BackStack

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        // The history node receives a callback object built with this flow node.
        NavTarget.Root -> createNode<PollHistoryNode>(buildContext, listOf(PollHistoryFlowNodeResolveCallback1(this)))
        is NavTarget.EditPoll -> createNode<CreatePollNode>(buildContext, listOf(CreatePollNode.Inputs(CreatePollPresenter.CreatePollMode.EditPoll(navTarget.pollStartEventId))))
    }

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object Root : NavTarget
        /**
         * Carries the event that started the poll, passed on as the form's EditPoll mode.
         */
        data class EditPoll(val pollStartEventId: EventId) : NavTarget
    }
}
