package io.element.android.features.forward.impl

class ForwardMessagesPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [ForwardMessagesPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
