/*
 * Declares a flow node whose back stack starts at Root, together with the targets that the stack
 * can hold.
 */
package io.element.android.features.viewfolder.impl.root

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack

class ViewFolderFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /**
     * Passing savedStateMap lets the stack come back after state restoration instead of resetting
     * to Root.
     */
    val backstack: BackStack = BackStack(NavTarget.Root, buildContext.savedStateMap)

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object Root : NavTarget
        data class Folder(val path: String) : NavTarget
        data class File(val path: String, val name: String) : NavTarget
    }
}
