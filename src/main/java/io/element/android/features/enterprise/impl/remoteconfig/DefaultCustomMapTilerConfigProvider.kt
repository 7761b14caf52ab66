package io.element.android.features.enterprise.impl.remoteconfig

import io.element.android.libraries.di.MergedMetroFactory

class DefaultCustomMapTilerConfigProvider(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultCustomMapTilerConfigProvider(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}