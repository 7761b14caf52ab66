package io.element.android.features.call.impl.utils

import io.element.android.features.call.api.CallData
import io.element.android.libraries.di.MergedMetroFactory
import kotlinx.coroutines.flow.MutableStateFlow

class DefaultCurrentCallService(vararg val dependencies: Any?) {
    /** The call the user is in, none outside calls; the active call manager sets it. */
    val currentCall = MutableStateFlow<CallData?>(null)

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultCurrentCallService(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}
