package io.element.android.features.share.impl

class SharePresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [SharePresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
