package io.element.android.libraries.architecture

import kotlin.reflect.KClass

/** A graph that gives the assisted factory of each node class it can build. */
interface NodeFactoriesBindings {
    fun nodeFactories(): Map<KClass<*>, Any>
}
