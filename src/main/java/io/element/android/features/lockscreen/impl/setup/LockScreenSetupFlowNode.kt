/*
 * The setup runs on a back stack that starts at the PIN step. When the PIN node reports the PIN as
 * kept, the stack's state is written directly as a list of exactly one Biometric element, so the
 * PIN step is no longer on the stack. That element is ACTIVE both as its current and as its target
 * state, under a no-op operation. The biometric step leaves the flow through its own navigateUp.
 */
package io.element.android.features.lockscreen.impl.setup

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.navigation.NavElement
import com.fendetor.appyx.core.navigation.NavKey
import com.fendetor.appyx.core.navigation.`Operation$Noop`
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import com.fendetor.appyx.navmodel.backstack.`BackStack$State`
import io.element.android.features.lockscreen.impl.setup.biometric.SetupBiometricNode
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinNode
import io.element.android.libraries.architecture.createNode

/** The screen lock setup: the PIN, then, once it is kept, the biometric unlock question in its place. */
class LockScreenSetupFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<LockScreenSetupFlowNode.NavTarget>(BackStack(NavTarget.Pin, buildContext.savedStateMap), buildContext, plugins) {
    /**
     * The when is exhaustive over the sealed NavTarget, and each call builds a new child node.
     */
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        // The callback replaces the whole state list rather than pushing, so the stack holds only
        // the Biometric element afterwards.
        NavTarget.Pin -> createNode<SetupPinNode>(buildContext, listOf(SetupPinNode.Callback {
            (navModel as BackStack).state.value = listOf(NavElement(NavKey(NavTarget.Biometric), `BackStack$State`.ACTIVE, `BackStack$State`.ACTIVE, `Operation$Noop`()))
        }))
        // The biometric node gets no callback here and leaves the flow through navigateUp once
        // either answer is stored.
        NavTarget.Biometric -> createNode<SetupBiometricNode>(buildContext)
    }

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object Pin : NavTarget
        data object Biometric : NavTarget
    }
}
