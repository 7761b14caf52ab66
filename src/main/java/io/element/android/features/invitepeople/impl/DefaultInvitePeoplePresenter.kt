package io.element.android.features.invitepeople.impl

import io.element.android.libraries.di.MergedMetroFactory


class DefaultInvitePeoplePresenter(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultInvitePeoplePresenter(*dependencies())
    }

    /** Assisted factory of [DefaultInvitePeoplePresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
