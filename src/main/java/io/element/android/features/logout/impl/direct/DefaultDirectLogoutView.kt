package io.element.android.features.logout.impl.direct

import io.element.android.libraries.di.MergedMetroFactory

class DefaultDirectLogoutView(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultDirectLogoutView(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}