package io.element.android.features.messages.impl.timeline

/** What the timeline shows; its events go to [eventSink]. */
class TimelineState(val eventSink: (TimelineEvent) -> Unit)
