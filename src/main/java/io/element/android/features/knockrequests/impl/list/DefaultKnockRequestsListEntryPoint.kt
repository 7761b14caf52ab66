package io.element.android.features.knockrequests.impl.list

import io.element.android.libraries.di.MergedMetroFactory

class DefaultKnockRequestsListEntryPoint(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultKnockRequestsListEntryPoint(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}