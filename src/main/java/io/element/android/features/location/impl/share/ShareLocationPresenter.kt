package io.element.android.features.location.impl.share

class ShareLocationPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [ShareLocationPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
