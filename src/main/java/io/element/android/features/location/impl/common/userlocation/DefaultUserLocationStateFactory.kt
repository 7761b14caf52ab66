package io.element.android.features.location.impl.common.userlocation

import io.element.android.libraries.di.MergedMetroFactory

class DefaultUserLocationStateFactory(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultUserLocationStateFactory(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}
