package io.element.android.libraries.pushproviders.unifiedpush.registration

import io.element.android.libraries.di.MergedMetroFactory

class EndpointRegistrationHandler(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = EndpointRegistrationHandler(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}
