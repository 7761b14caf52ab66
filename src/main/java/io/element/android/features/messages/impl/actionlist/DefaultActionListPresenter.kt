package io.element.android.features.messages.impl.actionlist

class DefaultActionListPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [DefaultActionListPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
