package io.element.android.features.messages.impl.messagecomposer

class MessageComposerPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [MessageComposerPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
