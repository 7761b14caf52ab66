package io.element.android.services.analytics.noop

import io.element.android.libraries.di.MergedMetroFactory

class NoopScreenTracker(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = when (classId) {
            1 -> NoopAnalyticsService()
            else -> NoopScreenTracker(*dependencies())
        }

        companion object {
            @JvmField val INSTANCE = MetroFactory()
            @JvmField val `INSTANCE$1` = MetroFactory(1)
        }
    }
}
