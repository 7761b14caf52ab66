package io.element.android.features.messages.impl

class MessagesPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [MessagesPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
