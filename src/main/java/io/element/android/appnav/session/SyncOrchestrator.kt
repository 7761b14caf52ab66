package io.element.android.appnav.session

import dev.zacsweers.metro.Provider

class SyncOrchestrator(vararg val dependencies: Any?) {
    /**
     * Metro factory of the binding; the node factories read its providers by name.
     */
    class MetroFactory(
        @JvmField val appForegroundStateService: Provider<*>,
        @JvmField val networkMonitor: Provider<*>,
        @JvmField val dispatchers: Provider<*>,
        @JvmField val analyticsService: Provider<*>,
    ) : dev.zacsweers.metro.internal.Factory<Any?> {
        override fun invoke(): Any? {
            return SyncOrchestrator(appForegroundStateService(), networkMonitor(), dispatchers(), analyticsService())
        }
    }

    /** Assisted factory of [SyncOrchestrator]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
