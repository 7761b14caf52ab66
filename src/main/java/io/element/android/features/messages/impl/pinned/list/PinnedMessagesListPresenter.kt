package io.element.android.features.messages.impl.pinned.list

class PinnedMessagesListPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [PinnedMessagesListPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
