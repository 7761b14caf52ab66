package io.element.android.features.ftue.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import io.element.android.features.analytics.impl.AnalyticsOptInNode
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.libraries.architecture.createNode

/** The first run after sign-in: the step its service says is left (the analytics opt-in), then the flow is done. */
class FtueFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<FtueFlowNode.NavTarget>(BackStack(NavTarget.AnalyticsOptIn, buildContext.savedStateMap), buildContext, plugins),
    AnalyticsOptInNode.Callback {
    /** What the flow tells the node above it. */
    interface Callback : Plugin {
        fun onFtueFlowFinished()
    }

    override fun onAnalyticsOptInAnswered(consent: Boolean) {
        (dependencies[0] as DefaultFtueService).setAnalyticsConsent(consent)
        plugins.filterIsInstance<Callback>().first().onFtueFlowFinished()
    }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = createNode<AnalyticsOptInNode>(buildContext, listOf(this))

    /** The steps of the first run. */
    sealed interface NavTarget {
        data object AnalyticsOptIn : NavTarget
    }
}
