package io.element.android.features.lockscreen.impl

import io.element.android.libraries.di.MergedMetroFactory

class DefaultLockScreenEntryPoint(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultLockScreenEntryPoint(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}