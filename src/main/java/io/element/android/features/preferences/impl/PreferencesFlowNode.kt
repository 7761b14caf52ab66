package io.element.android.features.preferences.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import io.element.android.appnav.LoggedInFlowNodeResolveCallback4
import io.element.android.libraries.matrix.api.user.MatrixUser

class PreferencesFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The logged-in flow's callback, among the plugins. */
    val callback: LoggedInFlowNodeResolveCallback4 get() = plugins.filterIsInstance<LoggedInFlowNodeResolveCallback4>().first()

    val backstack: BackStack = BackStack(NavTarget.Root, buildContext.savedStateMap)

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object Root : NavTarget
        data class EditDefaultNotificationSetting(val isOneToOne: Boolean) : NavTarget
        data class UserProfile(val matrixUser: MatrixUser) : NavTarget
    }
}
