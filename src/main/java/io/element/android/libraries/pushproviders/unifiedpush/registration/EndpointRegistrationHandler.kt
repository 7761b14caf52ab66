package io.element.android.libraries.pushproviders.unifiedpush.registration

import io.element.android.libraries.di.MergedMetroFactory
import kotlinx.coroutines.flow.MutableSharedFlow

/** Hands on the outcome of each endpoint's registration, for the session its client secret names, to the register use case that waits for it. */
class EndpointRegistrationHandler(vararg val dependencies: Any?) {
    class RegistrationResult(val clientSecret: String, val result: Result<Unit>)

    val state = MutableSharedFlow<RegistrationResult>(extraBufferCapacity = 8)

    fun registrationDone(result: RegistrationResult) {
        state.tryEmit(result)
    }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = EndpointRegistrationHandler(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}
