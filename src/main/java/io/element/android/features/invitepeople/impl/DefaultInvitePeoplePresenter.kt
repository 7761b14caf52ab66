package io.element.android.features.invitepeople.impl

import dev.zacsweers.metro.Provider

class DefaultInvitePeoplePresenter(vararg val dependencies: Any?) {
    /**
     * Metro factory of the binding; a trailing int selects, among the merged bindings, which
     * class it builds from its invoked providers.
     */
    class MetroFactory(vararg val providers: Any?) : dev.zacsweers.metro.internal.Factory<Any?> {
        override fun invoke(): Any? {
            val classId = providers.lastOrNull() as? Int
            val dependencies = providers.filter { it !is Int }.map { if (it is Provider<*>) it.invoke() else it }.toTypedArray()
            return when (classId) {
                else -> DefaultInvitePeoplePresenter(*dependencies)
            }
        }
    }

    /** Assisted factory of [DefaultInvitePeoplePresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
