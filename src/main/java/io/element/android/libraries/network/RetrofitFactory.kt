package io.element.android.libraries.network

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.announcement.impl.DefaultAnnouncementService
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.migration.impl.MigrationPresenter

class RetrofitFactory(vararg val dependencies: Any?) {
    /**
     * Metro factory of the binding; a trailing int selects, among the merged bindings, which
     * class it builds from its invoked providers.
     */
    class MetroFactory(vararg val providers: Any?) : Factory<Any?> {
        override fun invoke(): Any? {
            val classId = providers.lastOrNull() as? Int
            val dependencies = providers.filter { it !is Int }.map { if (it is Provider<*>) it.invoke() else it }.toTypedArray()
            return when (classId) {
                1 -> DefaultAnnouncementService(*dependencies)
                2 -> DefaultEnterpriseService(*dependencies)
                8 -> MigrationPresenter(*dependencies)
                else -> RetrofitFactory(*dependencies)
            }
        }
    }
}
