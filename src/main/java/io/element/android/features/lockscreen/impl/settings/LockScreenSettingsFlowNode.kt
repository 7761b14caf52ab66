/*
 * The first screen is chosen once, when the back stack is built, by asking the PIN code manager
 * whether a PIN is stored. Each target on the stack is resolved into its own child node, and the
 * settings child's change-PIN action passes this flow's back stack and the Setup target to
 * BundleCompat.push.
 */
package io.element.android.features.lockscreen.impl.settings

import androidx.core.os.BundleCompat
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.lockscreen.impl.setup.LockScreenSetupFlowNode
import io.element.android.libraries.architecture.createNode

/** The screen lock settings flow: the settings where a PIN is set (the PIN code manager is its dependency), else the setup. */
class LockScreenSettingsFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : ParentNode<LockScreenSettingsFlowNode.NavTarget>(
    BackStack(if ((dependencies[0] as DefaultPinCodeManager).isPinCodeAvailable()) NavTarget.Settings else NavTarget.Setup, buildContext.savedStateMap),
    buildContext, plugins,
) {
    /**
     * The when is exhaustive over the sealed NavTarget, so any new target must be handled here.
     */
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        // The cast assumes navModel is the BackStack given to the constructor, and the callback is
        // the settings node's only plugin.
        NavTarget.Settings -> createNode<LockScreenSettingsNode>(buildContext, listOf(LockScreenSettingsNode.Callback { BundleCompat.push(navModel as BackStack, NavTarget.Setup) }))
        NavTarget.Setup -> createNode<LockScreenSetupFlowNode>(buildContext)
    }

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object Settings : NavTarget
        data object Setup : NavTarget
    }
}
