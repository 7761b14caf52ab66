package io.element.android.features.securityandprivacy.impl

import io.element.android.libraries.di.MergedMetroFactory

class DefaultSecurityAndPrivacyEntryPoint(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultSecurityAndPrivacyEntryPoint(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}