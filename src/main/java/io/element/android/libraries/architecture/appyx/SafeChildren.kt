package io.element.android.libraries.architecture.appyx

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import com.fendetor.appyx.core.composable.Children
import com.fendetor.appyx.core.composable.ChildrenTransitionScope
import com.fendetor.appyx.core.navigation.BaseNavModel
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode

/** The children scope of a flow node, which hands each shown child to the flow's own child view. */
class SafeChildrenTransitionScope<T : Any, S>(val scope: ChildrenTransitionScope<T, S>) {
    /** Runs [content] with each shown child of [node] whose navigation target is a [clazz]. */
    fun safeChildren(node: Node, clazz: kotlin.reflect.KClass<*>, content: ComposableLambda, composer: Composer, changed: Int) {
        val parent = node as ParentNode<*>
        parent.navModel.screenElements.filter { clazz.isInstance(it.key.navTarget) }.forEach { element ->
            composer.startMovableGroup(-1450553221, element.key)
            content.invoke(parent.childOrCreate(element.key), composer, 0)
            composer.endMovableGroup()
        }
    }
}

/** The children of a flow node (lowered form): as Children, with [content] run in the flow's children scope. */
@Suppress("UNCHECKED_CAST")
fun SafeChildren(
    navModel: BaseNavModel,
    modifier: Modifier,
    onSizeChanged: Function1<Any, Unit>?,
    content: Function3<Any, Any, Any, Unit>,
    composer: Composer,
    changed: Int,
) = Children(navModel, modifier, onSizeChanged, { scope: Any, c: Any, flags: Any ->
    content(SafeChildrenTransitionScope(scope as ChildrenTransitionScope<Any, Any>), c, flags)
}, composer, changed)

/** The size callback of SafeChildren: keeps the children's bounds, given as the size's packed value. */
fun `SafeChildren$lambda_3`(transitionBounds: MutableState<IntSize>, packedSize: Long) {
    transitionBounds.value = IntSize(packedSize)
}

/** The child view of a flow's back stack: the child node's own View. */
open class BackstackChildView : Function3<Any, Any, Any, Unit> {
    override fun invoke(child: Any, composer: Any, changed: Any) =
        (child as Node).View(Modifier, composer as Composer, 0)
}
