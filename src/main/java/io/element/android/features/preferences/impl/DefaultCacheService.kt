package io.element.android.features.preferences.impl

import io.element.android.libraries.di.MergedMetroFactory

class DefaultCacheService(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = when (classId) {
            1 -> DefaultPreferencesEntryPoint(*dependencies())
            else -> DefaultCacheService(*dependencies())
        }

        companion object {
            @JvmField val INSTANCE = MetroFactory()
            @JvmField val `INSTANCE$1` = MetroFactory(1)
        }
    }
}
