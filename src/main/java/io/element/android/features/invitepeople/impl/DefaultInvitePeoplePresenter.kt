package io.element.android.features.invitepeople.impl

import dev.zacsweers.metro.Provider

class DefaultInvitePeoplePresenter(vararg val dependencies: Any?) {
    /** Metro factory of the presenter; the node factories read its providers by name. */
    class MetroFactory(
        @JvmField val matrixClient: Provider<*>,
        @JvmField val userRepository: Provider<*>,
        @JvmField val coroutineDispatchers: Provider<*>,
        @JvmField val sessionCoroutineScope: Provider<*>,
        @JvmField val appErrorStateService: Provider<*>,
    ) : dev.zacsweers.metro.internal.Factory<Any?> {
        override fun invoke(): Any? = DefaultInvitePeoplePresenter(
            matrixClient(), userRepository(), coroutineDispatchers(), sessionCoroutineScope(), appErrorStateService(),
        )
    }

    /** Assisted factory of [DefaultInvitePeoplePresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
