package io.element.android.features.invitepeople.impl

import io.element.android.libraries.di.MergedMetroFactory

class DefaultInvitePeopleRenderer(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultInvitePeopleRenderer(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}