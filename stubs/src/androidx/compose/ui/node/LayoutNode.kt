// Stand-in for Compose UI's LayoutNode: one node of the small UI tree that the stand-in composables emit.
package androidx.compose.ui.node

import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.`SemanticsActions$$ExternalSyntheticLambda0`

/** A node of the stand-in tree: its kind (Text, Button, Column, ...), text, enabled state, click action and children. */
class LayoutNode(var kind: String = "Box") : ComposeUiNode {
    var text: String? = null
    var enabled: Boolean = true
    var onClick: (() -> Unit)? = null
    /** For a checkbox or switch: whether it is on; null for other nodes. */
    var checked: Boolean? = null
    val children = mutableListOf<LayoutNode>()
    override var measurePolicy: MeasurePolicy? = null
    override var modifier: Modifier = Modifier
    override var compositionLocalMap: CompositionLocalMap? = null
    override var compositeKeyHash: Int = 0

    /** The nodes of this subtree, this one first. */
    fun flatten(): List<LayoutNode> = listOf(this) + children.flatMap { it.flatten() }

    /** The first node of this subtree of the given kind, or null. */
    fun find(kind: String): LayoutNode? = flatten().firstOrNull { it.kind == kind }

    override fun toString(): String =
        kind + (text?.let { "(\"$it\")" } ?: "") + if (children.isEmpty()) "" else children.joinToString(", ", " [", "]")

    companion object {
        val Constructor = `LayoutNode$$ExternalSyntheticLambda0`()
    }
}

/** The setters the runtime's Updater calls on a node. */
interface ComposeUiNode {
    var measurePolicy: MeasurePolicy?
    var modifier: Modifier
    var compositionLocalMap: CompositionLocalMap?
    var compositeKeyHash: Int

    companion object {
        val SetMeasurePolicy = `SemanticsActions$$ExternalSyntheticLambda0`(0)
        val SetModifier = `SemanticsActions$$ExternalSyntheticLambda0`(1)
        val SetResolvedCompositionLocals = `SemanticsActions$$ExternalSyntheticLambda0`(2)
        val SetCompositeKeyHash = `SemanticsActions$$ExternalSyntheticLambda0`(3)
    }
}

/** The companion's class name, as the optimized code writes it. */
typealias `ComposeUiNode$Companion` = ComposeUiNode.Companion

/** Makes a node of the stand-in tree (the optimizer's name for the node constructor). */
class `LayoutNode$$ExternalSyntheticLambda0` : () -> LayoutNode {
    override fun invoke() = LayoutNode()
}

/** Keeps the stand-in tree under [root] as the runtime applies changes; [onChanged] runs after each batch. */
class UiApplier(root: LayoutNode, private val onChanged: () -> Unit = {}) : AbstractApplier<LayoutNode>(root) {
    override fun insertTopDown(index: Int, instance: LayoutNode) = current.children.add(index, instance)
    override fun insertBottomUp(index: Int, instance: LayoutNode) {}
    override fun remove(index: Int, count: Int) = current.children.remove(index, count)
    override fun move(from: Int, to: Int, count: Int) = current.children.move(from, to, count)
    override fun onClear() = root.children.clear()
    override fun onEndChanges() = onChanged()
}

/**
 * Emits one node of [kind] through the composer, sets its text, enabled state, click action and checked state, and
 * runs [content] inside it. Every stand-in composable goes through here.
 */
@JvmOverloads
fun emitNode(
    composer: Composer,
    kind: String,
    text: String? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    checked: Boolean? = null,
    content: (() -> Unit)? = null,
) {
    composer.startNode()
    if (composer.inserting) composer.createNode { LayoutNode(kind) } else composer.useNode()
    Updater<LayoutNode>(composer).set(text) { this.text = it }
    Updater<LayoutNode>(composer).set(enabled) { this.enabled = it }
    Updater<LayoutNode>(composer).set(onClick) { this.onClick = it }
    Updater<LayoutNode>(composer).set(modifier) { this.modifier = it }
    Updater<LayoutNode>(composer).set(checked) { this.checked = it }
    content?.invoke()
    composer.endNode()
}

/** Runs a lowered composable lambda (composer, changed) in place, as content of a stand-in node. */
@Suppress("UNCHECKED_CAST")
fun invokeComposable(content: Any?, composer: Composer, changed: Int = 0) {
    (content as? Function2<Composer, Int, Any?>)?.invoke(composer, changed)
}

/** Runs [body] in a restart group whose scope recomposes through [restart], a lowered (composer, changed) lambda. */
@Suppress("UNCHECKED_CAST")
fun restartable(composer: Composer, key: Int, restart: Any, body: () -> Unit) {
    composer.startRestartGroup(key)
    body()
    composer.endRestartGroup()?.updateScope(restart as (Composer, Int) -> Unit)
}
