package io.element.android.features.messages.impl.timeline

class TimelinePresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [TimelinePresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
