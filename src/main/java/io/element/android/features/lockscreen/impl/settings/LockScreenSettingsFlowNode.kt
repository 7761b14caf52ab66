package io.element.android.features.lockscreen.impl.settings

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import io.element.android.features.lockscreen.impl.setup.biometric.SetupBiometricNode
import io.element.android.libraries.architecture.createNode

/** The screen lock settings flow: the biometric unlock setup. */
class LockScreenSettingsFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<LockScreenSettingsFlowNode.NavTarget>(BackStack(NavTarget.SetupBiometric, buildContext.savedStateMap), buildContext, plugins) {
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.SetupBiometric -> createNode<SetupBiometricNode>(buildContext)
    }

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object SetupBiometric : NavTarget
    }
}
