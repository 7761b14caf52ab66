package io.element.android.services.analytics.noop

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

class NoopScreenTracker(vararg val dependencies: Any?) {
    /**
     * Metro factory of the binding; a trailing int selects, among the merged bindings, which
     * class it builds from its invoked providers.
     */
    class MetroFactory(vararg val providers: Any?) : Factory<Any?> {
        override fun invoke(): Any? {
            val classId = providers.lastOrNull() as? Int
            val dependencies = providers.filter { it !is Int }.map { if (it is Provider<*>) it.invoke() else it }.toTypedArray()
            return when (classId) {
                1 -> NoopAnalyticsService()
                else -> NoopScreenTracker(*dependencies)
            }
        }

        companion object {
            @JvmField val `INSTANCE$1` = MetroFactory(1)
        }
    }
}
