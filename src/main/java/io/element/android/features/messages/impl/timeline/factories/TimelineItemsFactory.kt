package io.element.android.features.messages.impl.timeline.factories

class TimelineItemsFactory(vararg val dependencies: Any?) {
    /** Assisted factory of [TimelineItemsFactory]; [Impl] holds the Metro factory it builds from. */
    interface Creator {
        class Impl(val delegateFactory: Any?) : Creator
    }
}
