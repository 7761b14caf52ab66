package io.element.android.features.ftue.impl.sessionverification

import androidx.core.os.BundleCompat
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import io.element.android.features.ftue.impl.sessionverification.choosemode.ChooseSelfVerificationModeNode
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.libraries.architecture.createNode

/**
 * The first run's session verification: the choice of a way, with the verification from another device (the outgoing
 * verification entry point) or the recovery key entry (the secure backup entry point) over it; each goes back to the choice,
 * which ends the flow once the session is verified.
 */
class FtueSessionVerificationFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<FtueSessionVerificationFlowNode.NavTarget>(BackStack(NavTarget.Root, buildContext.savedStateMap), buildContext, plugins),
    ChooseSelfVerificationModeNode.Callback {
    /** What the flow tells the node above it: the session is verified. */
    fun interface Callback : Plugin {
        fun onDone()
    }

    private val backstack get() = navModel as BackStack

    override fun onUseAnotherDevice() = BundleCompat.push(backstack, NavTarget.UseAnotherDevice)

    override fun onUseRecoveryKey() = BundleCompat.push(backstack, NavTarget.EnterRecoveryKey)

    override fun onSessionVerified() = plugins.filterIsInstance<Callback>().first().onDone()

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.Root -> createNode<ChooseSelfVerificationModeNode>(buildContext, listOf(this))
        NavTarget.UseAnotherDevice -> (dependencies[0] as DefaultOutgoingVerificationEntryPoint).createNode(this, buildContext)
        NavTarget.EnterRecoveryKey -> (dependencies[1] as DefaultSecureBackupEntryPoint).createNode(this, buildContext)
    }

    /** The screens of the flow. */
    sealed interface NavTarget {
        data object Root : NavTarget
        data object UseAnotherDevice : NavTarget
        data object EnterRecoveryKey : NavTarget
    }
}
