package io.element.android.libraries.indicator.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.dateformatter.impl.DefaultDurationFormatter
import io.element.android.libraries.network.interceptors.DynamicHttpLoggingInterceptor
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.push.impl.push.DefaultOnNotifiableEventReceived
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.workmanager.impl.DefaultWorkManagerScheduler
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService

class DefaultIndicatorService(vararg val dependencies: Any?) {
    /**
     * Metro factory of the binding; a trailing int selects, among the merged bindings, which
     * class it builds from its invoked providers.
     */
    class MetroFactory(vararg val providers: Any?) : Factory<Any?> {
        override fun invoke(): Any? {
            val classId = providers.lastOrNull() as? Int
            val dependencies = providers.filter { it !is Int }.map { if (it is Provider<*>) it.invoke() else it }.toTypedArray()
            return when (classId) {
                2 -> DefaultDurationFormatter(*dependencies)
                10 -> DynamicHttpLoggingInterceptor(*dependencies)
                11 -> DefaultAppPreferencesStore(*dependencies)
                13 -> DefaultOnNotifiableEventReceived(*dependencies)
                16 -> DatabaseSessionStore(*dependencies)
                18 -> DefaultWorkManagerScheduler(*dependencies)
                19 -> DefaultAppNavigationStateService(*dependencies)
                else -> DefaultIndicatorService(*dependencies)
            }
        }
    }
}
