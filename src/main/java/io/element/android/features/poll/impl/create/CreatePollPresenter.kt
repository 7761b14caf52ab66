package io.element.android.features.poll.impl.create

import io.element.android.libraries.di.MergedMetroFactory

class CreatePollPresenter(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = CreatePollPresenter(*dependencies())
    }

    /** Assisted factory of [CreatePollPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
