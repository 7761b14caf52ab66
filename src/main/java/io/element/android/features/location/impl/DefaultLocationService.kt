package io.element.android.features.location.impl

import io.element.android.libraries.di.MergedMetroFactory

class DefaultLocationService(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultLocationService(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}