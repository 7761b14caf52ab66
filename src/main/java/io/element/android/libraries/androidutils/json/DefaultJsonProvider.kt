package io.element.android.libraries.androidutils.json

import io.element.android.libraries.di.MergedMetroFactory

class DefaultJsonProvider(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultJsonProvider(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}
