package io.element.android.features.invite.impl.declineandblock

import io.element.android.libraries.di.MergedMetroFactory

class DefaultDeclineAndBlockEntryPoint(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultDeclineAndBlockEntryPoint(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}