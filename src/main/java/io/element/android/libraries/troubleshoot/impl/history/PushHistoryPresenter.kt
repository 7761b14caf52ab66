package io.element.android.libraries.troubleshoot.impl.history

class PushHistoryPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [PushHistoryPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
