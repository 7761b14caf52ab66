/*
 * Hosts a user's profile as a back stack that holds only the root target. resolve builds the
 * profile node with this flow's own plugin list, so whatever plugins the flow was given, such as
 * its Inputs, are passed on. View keeps a bounds state cached in the composition. It hands the
 * back stack, that state and this node to SafeChildren for drawing.
 */
package io.element.android.features.userprofile.impl

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.libraries.architecture.appyx.SafeChildren
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.x.`MainNode$View$$inlined$Children$1`
import io.element.android.x.`MainNode$View$$inlined$Children$5`

/** The flow of a user's profile: the profile screen of the user in its [Inputs]. */
class UserProfileFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<UserProfileFlowNode.NavTarget>(BackStack(NavTarget.Root, buildContext.savedStateMap), buildContext, plugins) {
    /** The user whose profile the flow shows. */
    data class Inputs(val userId: UserId) : Plugin

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        // The when has one branch because NavTarget has one member. Adding a target needs a branch
        // here, since the when must stay exhaustive.
        NavTarget.Root -> createNode<UserProfileNode>(buildContext, plugins)
    }

    override fun View(modifier: Modifier, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1341226409)
        // cache(false) creates the state once and returns the stored object on later
        // recompositions.
        val transitionBounds = composer.cache(false) { mutableStateOf(IntSize.Zero) }
        composer.endReplaceGroup()
        SafeChildren(navModel, modifier, `MainNode$View$$inlined$Children$5`(transitionBounds, 4), `MainNode$View$$inlined$Children$1`(this, 4), composer, 0)
    }

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object Root : NavTarget
    }
}
