package io.element.android.features.messages.impl.timeline.model.event

/** A voice message of the timeline: its event, its file's name and media type, and its size in bytes. */
class TimelineItemVoiceContent(val eventId: String, val filename: String, val mimeType: String, val size: Long)
