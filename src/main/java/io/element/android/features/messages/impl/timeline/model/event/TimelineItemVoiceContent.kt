package io.element.android.features.messages.impl.timeline.model.event

import io.element.android.libraries.matrix.api.media.MediaSource

/** A voice message of the timeline: its event, its file's name and media type, its size in bytes, where its file is and its duration (ms, 0 where unknown). */
class TimelineItemVoiceContent(val eventId: String, val filename: String, val mimeType: String, val size: Long, val mediaSource: MediaSource, val duration: Long)
