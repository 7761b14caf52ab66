package io.element.android.features.messages.impl.actionlist

import io.element.android.libraries.di.MergedMetroFactory

class DefaultActionListPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [DefaultActionListPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultActionListPresenter(*dependencies())
    }
}
