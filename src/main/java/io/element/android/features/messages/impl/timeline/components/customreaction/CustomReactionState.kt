package io.element.android.features.messages.impl.timeline.components.customreaction

import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerState
import org.gallarel.rustcomponents.sdk.EventTimelineItem

/** The custom reaction sheet: the event it reacts to while it shows, and the emoji picker; its events go to [eventSink]. */
class CustomReactionState(val target: EventTimelineItem?, val emojiPickerState: DefaultEmojiPickerState, val eventSink: (CustomReactionEvent) -> Unit)

sealed interface CustomReactionEvent {
    data class ShowCustomReactionSheet(val event: EventTimelineItem) : CustomReactionEvent

    data object DismissCustomReactionSheet : CustomReactionEvent
}
