package io.element.android.libraries.architecture

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import kotlin.reflect.KClass

/** A graph that gives the assisted factory of each node class it can build. */
interface NodeFactoriesBindings {
    fun nodeFactories(): Map<KClass<*>, Any>
}

/** Builds an [N] through the node factories of the nearest graph that holds this node: its own, or that of a node above it. */
inline fun <reified N : Node> Node.createNode(buildContext: BuildContext, plugins: List<Plugin> = emptyList()): N =
    (generateSequence(this) { it.parent }.filterIsInstance<NodeFactoriesBindings>().first().nodeFactories().getValue(N::class)
        as AssistedNodeFactory<*>).create(buildContext, plugins) as N
