package io.element.android.libraries.emoji.impl.picker

import io.element.android.emojibasebindings.Emoji

/** What the emoji picker shows: the emoji by category; its events go to [eventSink]. */
class DefaultEmojiPickerState(val categories: Map<String, List<Emoji>> = emptyMap(), val eventSink: (EmojiPickerEvent) -> Unit)

/** What the user does in the emoji picker. */
sealed interface EmojiPickerEvent {
    data class ToggleSearchActive(val isActive: Boolean) : EmojiPickerEvent
}
