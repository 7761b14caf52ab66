package io.element.android.features.messages.impl.report

class ReportMessagePresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [ReportMessagePresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
