package io.element.android.features.securebackup.impl.tools

import io.element.android.libraries.di.MergedMetroFactory

class RecoveryKeyTools(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = RecoveryKeyTools(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}
