/*
 * Roots the activity's navigation tree. The back stack is seeded with the single target and the
 * build context's saved state, resolve looks up the root flow's factory, and the view draws
 * whatever the back stack holds through Compose.
 */
package io.element.android.x

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import com.fendetor.appyx.core.composable.Children
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import io.element.android.appnav.RootFlowNode
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeFactoriesBindings

/**
 * The root node: it holds the root navigation target, which the graph's node factories turn into the root flow; the
 * nodes below it build theirs through the same graph.
 */
class MainNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val bindings: NodeFactoriesBindings,
) : ParentNode<MainNode.RootNavTarget>(BackStack(RootNavTarget, buildContext.savedStateMap), buildContext, plugins),
    NodeFactoriesBindings by bindings {

    /**
     * getValue throws if the graph has no factory keyed under RootFlowNode; the target itself is
     * not read, since there is only one.
     */
    override fun resolve(navTarget: RootNavTarget, buildContext: BuildContext): Node =
        (bindings.nodeFactories().getValue(RootFlowNode::class) as AssistedNodeFactory<*>).create(buildContext, emptyList())

    override fun View(modifier: Modifier, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1083263364)
        // A size starting at zero, kept across recompositions in the composer's cache and handed
        // to the first of the two child lambdas.
        val transitionBounds = composer.cache(false) { mutableStateOf(IntSize.Zero) }
        composer.endReplaceGroup()
        Children(
            navModel,
            modifier,
            `MainNode$View$$inlined$Children$5`(transitionBounds, 0),
            `MainNode$View$$inlined$Children$1`(this, 0),
            composer,
            0,
        )
    }

    /** The one navigation target of the root node. */
    object RootNavTarget : Parcelable {
        override fun describeContents() = 0

        /**
         * Writes a single int, since the object has no fields of its own to save.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR = `MainNode$RootNavTarget$Creator`(0)
    }
}
