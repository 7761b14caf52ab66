package io.element.android.libraries.di

import dev.zacsweers.metro.internal.Factory

/**
 * Base of the Metro factories of nodes. A node is built with its build context by its node
 * factory, which reads the dependencies this factory holds; the factory itself builds nothing.
 */
abstract class NodeMetroFactory : Factory<Any?> {
    override fun invoke(): Any? = error("${javaClass.name} holds a node's dependencies; its node factory builds the node")
}
