package io.element.android.features.lockscreen.impl.device

import io.element.android.libraries.di.MergedMetroFactory

class DeviceUnlockCallbackHolder(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DeviceUnlockCallbackHolder(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}
