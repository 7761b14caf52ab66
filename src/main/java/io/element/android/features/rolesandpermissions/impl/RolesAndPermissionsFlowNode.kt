package io.element.android.features.rolesandpermissions.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import io.element.android.libraries.designsystem.components.async.AsyncIndicatorState

class RolesAndPermissionsFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    val backstack: BackStack = BackStack(NavTarget.Root, buildContext.savedStateMap)

    /** The indicators the flow shows over its screens once an action is done. */
    val asyncIndicatorState = AsyncIndicatorState()

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object Root : NavTarget
    }
}
