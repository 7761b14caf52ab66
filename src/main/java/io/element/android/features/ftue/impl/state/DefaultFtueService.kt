package io.element.android.features.ftue.impl.state

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

class DefaultFtueService(vararg val dependencies: Any?) {
    /**
     * Metro factory of the binding; a trailing int selects, among the merged bindings, which
     * class it builds from its invoked providers.
     */
    class MetroFactory(vararg val providers: Any?) : Factory<Any?> {
        override fun invoke(): Any? {
            val classId = providers.lastOrNull() as? Int
            val dependencies = providers.filter { it !is Int }.map { if (it is Provider<*>) it.invoke() else it }.toTypedArray()
            return when (classId) {
                else -> DefaultFtueService(*dependencies)
            }
        }
    }
}
