// Stand-in for the node framework's Children composable (lowered form): a container node, recomposed as the navigation model's elements change, and a scope that composes a parent node's shown children.
package com.fendetor.appyx.core.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.navigation.BaseNavModel
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import kotlin.reflect.KClass

/**
 * Emits the children container (the size callback, when given, rides on its modifier) and runs [content] in its scope;
 * it reads the model's elements as state, so a change of them composes the children again.
 */
fun Children(
    navModel: BaseNavModel,
    modifier: Modifier,
    onSizeChanged: Function1<Any, Unit>?,
    content: Function3<Any, Any, Any, Unit>,
    composer: Composer,
    changed: Int,
): Unit = restartable(composer, -1450553221, { c: Composer, _: Int -> Children(navModel, modifier, onSizeChanged, content, c, changed or 1) }) {
    LoweredCalls.collectAsState(navModel.state, composer).value
    val sized = if (onSizeChanged == null) modifier else modifier.element("onSizeChanged", onSizeChanged)
    emitNode(composer, "Children", modifier = sized) {
        content(ChildrenTransitionScope<Any, Any>(navModel), composer, 0)
    }
}

class ChildrenTransitionScope<T : Any, S>(val navModel: BaseNavModel) {
    /** Composes each shown child of [node] whose navigation target is a [clazz], under its key. */
    fun children(node: Node, clazz: KClass<*>, composer: Composer, changed: Int) {
        node as ParentNode<*>
        node.navModel.screenElements.filter { clazz.isInstance(it.key.navTarget) }.forEach { element ->
            composer.startMovableGroup(-1450553220, element.key)
            node.childOrCreate(element.key).View(Modifier, composer, 0)
            composer.endMovableGroup()
        }
    }
}
