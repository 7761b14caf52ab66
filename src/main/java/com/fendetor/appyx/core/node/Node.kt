package com.fendetor.appyx.core.node

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.lifecycle.Lifecycle
import androidx.work.`Worker$$ExternalSyntheticLambda0`
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.plugin.Plugin

/** A node of the navigation tree, built with its context and plugins. */
abstract class Node(val buildContext: BuildContext, val plugins: List<Plugin>) {
    /** Names the node's kept state (its retained instance store, among others): the saved identifier, else a new one. */
    val id: String = `Worker$$ExternalSyntheticLambda0`(24, buildContext).invoke() as String

    /** The node's lifecycle; work launched in its scope belongs to the node. */
    val lifecycle: Lifecycle = Lifecycle()

    /** The node's screen, in the lowered form (composer and changed last); a node without its own shows its name. */
    open fun View(modifier: Modifier, composer: Composer, changed: Int) {
        emitNode(composer, "Node", text = javaClass.simpleName, modifier = modifier)
    }

    /** Whether the node used a back press; a node without children has none to use. */
    open fun handleBackPress(): Boolean = false

    /** The node that resolved this one; null at the root. */
    var parent: Node? = null

    /** Goes up: the parent goes back, or goes up itself when it has nothing to go back from. */
    fun navigateUp(): Boolean = parent?.let { it.handleBackPress() || it.navigateUp() } ?: false
}
