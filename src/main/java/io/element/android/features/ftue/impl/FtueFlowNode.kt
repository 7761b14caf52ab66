/*
 * Runs the first-run steps after sign-in as a back stack that holds one screen at a time. The
 * first dependency, the first-run service, picks the starting step and each later one. A child
 * screen reports back through one of the three callbacks the node implements. The stack is then
 * replaced with the next step's screen, or the parent's Callback plugin is told the flow is
 * finished when no step is left. Analytics consent is stored before the node moves on.
 */
package io.element.android.features.ftue.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.navigation.NavElement
import com.fendetor.appyx.core.navigation.NavKey
import com.fendetor.appyx.core.navigation.`Operation$Noop`
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import com.fendetor.appyx.navmodel.backstack.`BackStack$State`
import io.element.android.features.analytics.impl.AnalyticsOptInNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode
import io.element.android.features.ftue.impl.sessionverification.FtueSessionVerificationFlowNode
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.ftue.impl.state.DefaultFtueService.FtueStep
import io.element.android.libraries.architecture.createNode

/** The first run after sign-in: each step its service says is left, one after the other, then the flow is done. */
class FtueFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<FtueFlowNode.NavTarget>(
        BackStack(NavTarget.of((dependencies[0] as DefaultFtueService).getNextStep()), buildContext.savedStateMap), buildContext, plugins,
    ),
    AnalyticsOptInNode.Callback,
    NotificationsOptInNode.Callback,
    FtueSessionVerificationFlowNode.Callback {
    /** What the flow tells the node above it. */
    interface Callback : Plugin {
        fun onFtueFlowFinished()
    }

    private val ftueService get() = dependencies[0] as DefaultFtueService

    /** The step left next replaces the one done; the flow is done when none is left. */
    private fun moveToNextStep() {
        // Asks the service each time instead of keeping its own position, so the order of steps
        // stays with the service. The stack is replaced by a single active element rather than
        // pushed, so back never returns to an earlier step.
        val step = ftueService.getNextStep() ?: return plugins.filterIsInstance<Callback>().first().onFtueFlowFinished()
        (navModel as BackStack).state.value = listOf(NavElement(NavKey(NavTarget.of(step)), `BackStack$State`.ACTIVE, `BackStack$State`.ACTIVE, `Operation$Noop`()))
    }

    override fun onDone() = moveToNextStep()

    override fun onNotificationsOptInFinished() = moveToNextStep()

    override fun onAnalyticsOptInAnswered(consent: Boolean) {
        // Stored before asking for the next step, so the service has the answer when it chooses
        // what comes next.
        ftueService.setAnalyticsConsent(consent)
        moveToNextStep()
    }

    /**
     * Each child gets this node as its only plugin, and that is how it finds the callback it
     * reports to.
     */
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.SessionVerification -> createNode<FtueSessionVerificationFlowNode>(buildContext, listOf(this))
        NavTarget.NotificationsOptIn -> createNode<NotificationsOptInNode>(buildContext, listOf(this))
        NavTarget.AnalyticsOptIn -> createNode<AnalyticsOptInNode>(buildContext, listOf(this))
    }

    /** The steps of the first run. */
    sealed interface NavTarget {
        data object SessionVerification : NavTarget
        data object NotificationsOptIn : NavTarget
        data object AnalyticsOptIn : NavTarget

        companion object {
            fun of(step: FtueStep?): NavTarget = when (step) {
                FtueStep.SessionVerification -> SessionVerification
                FtueStep.NotificationsOptIn -> NotificationsOptIn
                // A null step maps to the analytics screen. This matters only for the initial back
                // stack, because moveToNextStep returns before mapping a null.
                FtueStep.AnalyticsOptIn, null -> AnalyticsOptIn
            }
        }
    }
}
