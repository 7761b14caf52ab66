// Stand-in for Compose UI's modifier node that reads composition locals: the locals in effect where the node sits.
package androidx.compose.ui.node

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

interface CompositionLocalConsumerModifierNode {
    val compositionLocalMap: CompositionLocalMap
}

/** The value of [local] where the node sits (its default where no one provides it). */
fun <T> CompositionLocalConsumerModifierNode.currentValueOf(local: CompositionLocal<T>): T = compositionLocalMap[local]
