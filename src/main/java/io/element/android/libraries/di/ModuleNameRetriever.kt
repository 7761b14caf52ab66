package io.element.android.libraries.di

/**
 * The merged holder that the optimizer filed under the coroutine debug-metadata name
 * kotlin.coroutines.jvm.internal.ModuleNameRetriever, which the stdlib keeps private; the bindings
 * name it from here instead.
 */
object ModuleNameRetriever {
    /** Holds the dependencies it is built with; its first three slots are read as providers. */
    class Cache(vararg val dependencies: Any?) {
        @JvmField val getModuleMethod: Any? = dependencies.getOrNull(0)
        @JvmField val getDescriptorMethod: Any? = dependencies.getOrNull(1)
        @JvmField val nameMethod: Any? = dependencies.getOrNull(2)
    }
}
