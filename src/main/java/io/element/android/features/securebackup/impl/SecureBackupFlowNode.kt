/*
 * Runs the secure backup flow as a parent node whose back stack starts at Root and is restored
 * from the build context's saved state map. resolve turns each navigation target into its child
 * node through createNode. Pushing Setup or EnterRecoveryKey onto backstack shows that screen over
 * the root.
 */
package io.element.android.features.securebackup.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyNode
import io.element.android.features.securebackup.impl.root.SecureBackupRootNode
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupNode
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.di.NodeMetroFactory

/** The secure backup flow: its root, with the recovery key setup and entry pushed over it. */
class SecureBackupFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<SecureBackupFlowNode.NavTarget>(BackStack(NavTarget.Root, buildContext.savedStateMap), buildContext, plugins) {
    /**
     * navModel is the BackStack passed to the constructor, so this cast holds.
     */
    val backstack: BackStack get() = navModel as BackStack

    /**
     * The when is exhaustive over the sealed NavTarget, so a new target fails to compile until it
     * gets a branch here.
     */
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.Root -> createNode<SecureBackupRootNode>(buildContext)
        NavTarget.Setup -> createNode<SecureBackupSetupNode>(buildContext)
        NavTarget.EnterRecoveryKey -> createNode<SecureBackupEnterRecoveryKeyNode>(buildContext)
    }

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object Root : NavTarget
        data object Setup : NavTarget
        data object EnterRecoveryKey : NavTarget
    }

    /** Holds the node's dependencies for its node factory; see [NodeMetroFactory]. */
    class MetroFactory(vararg val dependencies: Any?) : NodeMetroFactory()
}
