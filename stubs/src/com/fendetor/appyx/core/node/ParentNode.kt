// Stand-in for the node framework's parent node: a node whose navigation model's elements become child nodes through resolve.
package com.fendetor.appyx.core.node

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fendetor.appyx.core.composable.Children
import com.fendetor.appyx.core.composable.ChildrenTransitionScope
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.navigation.BaseNavModel
import com.fendetor.appyx.core.navigation.NavKey
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.core.store.`RetainedInstanceStore$Companion`
import com.fendetor.appyx.navmodel.backstack.`BackStack$State`

abstract class ParentNode<NavTarget : Any>(
    val navModel: BaseNavModel,
    buildContext: BuildContext,
    plugins: List<Plugin>,
) : Node(buildContext, plugins) {
    private val childNodes = LinkedHashMap<NavKey, Node>()

    abstract fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node

    /**
     * The child node of [key], built through [resolve] the first time. Children stashed under another stay; those
     * whose elements the model destroyed or dropped are dropped here, and their retained instances cleared.
     */
    @Suppress("UNCHECKED_CAST")
    fun childOrCreate(key: NavKey): Node {
        val shown = navModel.elements.filter { it.targetState != `BackStack$State`.DESTROYED }.map { it.key }.toSet()
        childNodes.keys.filter { it !in shown }.forEach { gone ->
            childNodes.remove(gone)?.let { `RetainedInstanceStore$Companion`.`$$INSTANCE`.clearStore(it.id) }
        }
        return childNodes.getOrPut(key) { resolve(key.navTarget as NavTarget, BuildContext()).also { it.parent = this } }
    }

    /** The children shown now, in the model's order. */
    val children: List<Node> get() = navModel.screenElements.map { childOrCreate(it.key) }

    override fun handleBackPress(): Boolean =
        children.lastOrNull()?.handleBackPress() == true || navModel.handleBackPress()

    override fun View(modifier: Modifier, composer: Composer, changed: Int) {
        Children(navModel, modifier, null, { scope: Any, c: Any, flags: Any ->
            (scope as ChildrenTransitionScope<*, *>).children(this, Any::class, c as Composer, flags as Int)
        }, composer, 0)
    }
}
