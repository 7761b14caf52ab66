package io.element.android.features.location.impl.show

class ShowLocationPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [ShowLocationPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
