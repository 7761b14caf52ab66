package io.element.android.libraries.di

/**
 * The merged holder that the optimizer filed under the coroutine debug-metadata name
 * kotlin.coroutines.jvm.internal.ModuleNameRetriever, which the stdlib keeps private; the bindings
 * name it from here instead.
 */
object ModuleNameRetriever {
    /** Holds the dependencies it is built with; its first three slots are read as providers. */
    class Cache(vararg val dependencies: Any?) {
        val getModuleMethod: Any? get() = dependencies.getOrNull(0)
        val getDescriptorMethod: Any? get() = dependencies.getOrNull(1)
        val nameMethod: Any? get() = dependencies.getOrNull(2)
    }
}
