package io.element.android.appnav.session

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnregisterUnifiedPushUseCase

class MatrixSessionCache(vararg val dependencies: Any?) : MatrixClientProvider {
    /**
     * Metro factory of the binding; a trailing int selects, among the merged bindings, which
     * class it builds from its invoked providers.
     */
    class MetroFactory(vararg val providers: Any?) : Factory<Any?> {
        override fun invoke(): Any? {
            val classId = providers.lastOrNull() as? Int
            val dependencies = providers.filter { it !is Int }.map { if (it is Provider<*>) it.invoke() else it }.toTypedArray()
            return when (classId) {
                18 -> DefaultUnregisterUnifiedPushUseCase(*dependencies)
                else -> MatrixSessionCache(*dependencies)
            }
        }
    }
}
