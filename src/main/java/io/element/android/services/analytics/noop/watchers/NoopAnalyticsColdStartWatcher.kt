package io.element.android.services.analytics.noop.watchers

import io.element.android.libraries.di.MergedMetroFactory

class NoopAnalyticsColdStartWatcher(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = NoopAnalyticsColdStartWatcher(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}
