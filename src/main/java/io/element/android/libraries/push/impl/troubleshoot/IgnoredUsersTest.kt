package io.element.android.libraries.push.impl.troubleshoot

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.notifications.DefaultNotificationBitmapLoader
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDisplayer
import io.element.android.libraries.pushproviders.unifiedpush.SharedPreferencesUnifiedPushStore
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory

class IgnoredUsersTest(vararg val dependencies: Any?) {
    /**
     * Metro factory of the binding; a trailing int selects, among the merged bindings, which
     * class it builds from its invoked providers.
     */
    class MetroFactory(vararg val providers: Any?) : Factory<Any?> {
        override fun invoke(): Any? {
            val classId = providers.lastOrNull() as? Int
            val dependencies = providers.filter { it !is Int }.map { if (it is Provider<*>) it.invoke() else it }.toTypedArray()
            return when (classId) {
                1 -> DefaultSessionPreferencesStoreFactory(dependencies[0] as android.content.Context, dependencies[1] as io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver)
                2 -> DefaultNotificationBitmapLoader(*dependencies)
                3 -> DefaultNotificationDisplayer(*dependencies)
                5 -> SharedPreferencesUnifiedPushStore(*dependencies)
                6 -> DefaultUserPushStoreFactory(*dependencies)
                else -> IgnoredUsersTest(*dependencies)
            }
        }
    }
}
