package io.element.android.features.call.impl.utils

import io.element.android.libraries.di.MergedMetroFactory

class DefaultCurrentCallService(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultCurrentCallService(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}
