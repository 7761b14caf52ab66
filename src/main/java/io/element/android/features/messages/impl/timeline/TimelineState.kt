package io.element.android.features.messages.impl.timeline

import org.gallarel.rustcomponents.sdk.EventTimelineItem

/** What the timeline shows: the room's messages, oldest first; its events go to [eventSink]. */
class TimelineState(val timelineItems: List<EventTimelineItem>, val eventSink: (TimelineEvent) -> Unit)
