package io.element.android.libraries.push.impl.test

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.migration.impl.migrations.AppMigration01
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret

/** Holds the one dependency it is built with, or the value the graph sets on it. */
class DefaultTestPush(@JvmField var pushGatewayNotifyRequest: Any? = null) {
    /**
     * Metro factory of the binding; a trailing int selects, among the merged bindings, which
     * class it builds from its invoked providers.
     */
    class MetroFactory(vararg val providers: Any?) : Factory<Any?> {
        override fun invoke(): Any? {
            val classId = providers.lastOrNull() as? Int
            val dependencies = providers.filter { it !is Int }.map { if (it is Provider<*>) it.invoke() else it }.toTypedArray()
            return when (classId) {
                7 -> AppMigration01(*dependencies)
                13 -> DefaultPushClientSecret(*dependencies)
                else -> DefaultTestPush(dependencies.singleOrNull())
            }
        }
    }
}
