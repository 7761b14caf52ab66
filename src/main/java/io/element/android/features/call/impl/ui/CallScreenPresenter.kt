package io.element.android.features.call.impl.ui

import dev.zacsweers.metro.Provider

class CallScreenPresenter(vararg val dependencies: Any?) {
    /**
     * Metro factory of the binding; a trailing int selects, among the merged bindings, which
     * class it builds from its invoked providers.
     */
    class MetroFactory(vararg val providers: Any?) : dev.zacsweers.metro.internal.Factory<Any?> {
        override fun invoke(): Any? {
            val classId = providers.lastOrNull() as? Int
            val dependencies = providers.filter { it !is Int }.map { if (it is Provider<*>) it.invoke() else it }.toTypedArray()
            return when (classId) {
                else -> CallScreenPresenter(*dependencies)
            }
        }
    }

    /** Assisted factory of [CallScreenPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
