package io.element.android.features.invite.impl.acceptdecline

import io.element.android.libraries.di.MergedMetroFactory

class DefaultAcceptDeclineInviteView(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultAcceptDeclineInviteView(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}