package io.element.android.features.verifysession.impl.outgoing

import io.element.android.libraries.di.MergedMetroFactory

class DefaultOutgoingVerificationEntryPoint(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultOutgoingVerificationEntryPoint(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}