package io.element.android.features.linknewdevice.impl.screens.number

class EnterNumberPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [EnterNumberPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
