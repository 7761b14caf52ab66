// Stand-in for Compose foundation's LazyColumn (lowered form): one LazyColumn node that composes every item its content adds, each under its key, else its index in the list (nothing is laid out or scrolled here).
package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode

fun LazyColumn(modifier: Modifier, content: LazyListScope.() -> Unit, composer: Composer, changed: Int) =
    emitNode(composer, "LazyColumn", modifier = modifier) {
        var first = 0
        LazyListIntervalContent(content).intervals.forEach { interval ->
            for (index in 0 until interval.count) {
                composer.startMovableGroup(-1166131026, interval.key?.invoke(index) ?: (first + index))
                interval.itemContent.invoke(LazyItemScopeImpl(), index, composer, 0)
                composer.endMovableGroup()
            }
            first += interval.count
        }
    }
