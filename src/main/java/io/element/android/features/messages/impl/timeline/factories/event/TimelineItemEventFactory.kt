package io.element.android.features.messages.impl.timeline.factories.event

class TimelineItemEventFactory(vararg val dependencies: Any?) {
    /** Assisted factory of [TimelineItemEventFactory]; [Impl] holds the Metro factory it builds from. */
    interface Creator {
        class Impl(val delegateFactory: Any?) : Creator
    }
}
