package io.element.android.libraries.emoji.impl.picker

/** What the emoji picker shows; its events go to [eventSink]. */
class DefaultEmojiPickerState(val eventSink: (EmojiPickerEvent) -> Unit)

/** What the user does in the emoji picker. */
sealed interface EmojiPickerEvent {
    data class ToggleSearchActive(val isActive: Boolean) : EmojiPickerEvent
}
