package io.element.android.features.call.impl.ui

import io.element.android.libraries.di.MergedMetroFactory

class CallScreenPresenter(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = CallScreenPresenter(*dependencies())
    }

    /** Assisted factory of [CallScreenPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
