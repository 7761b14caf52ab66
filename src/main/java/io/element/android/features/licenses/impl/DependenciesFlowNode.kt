package io.element.android.features.licenses.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.licenses.impl.list.DependencyLicenseItem
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode
import io.element.android.libraries.architecture.createNode

/** The open source licences: the list of the app's libraries, and a library's licences over it. */
class DependenciesFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<DependenciesFlowNode.NavTarget>(BackStack(NavTarget.LicensesList, buildContext.savedStateMap), buildContext, plugins) {
    val backstack: BackStack get() = navModel as BackStack

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.LicensesList -> createNode<DependencyLicensesListNode>(buildContext)
        is NavTarget.LicenseDetails -> createNode<DependenciesDetailsNode>(buildContext, listOf(DependenciesDetailsNode.Inputs(navTarget.license)))
    }

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object LicensesList : NavTarget
        data class LicenseDetails(val license: DependencyLicenseItem) : NavTarget
    }
}
