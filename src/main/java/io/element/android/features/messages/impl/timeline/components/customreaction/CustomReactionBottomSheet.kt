package io.element.android.features.messages.impl.timeline.components.customreaction

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import io.element.android.emojibasebindings.Emoji
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import kotlinx.collections.immutable.toImmutableSet
import okhttp3.internal.Tags

/**
 * The custom reaction sheet (lowered form), while it has an event: the emoji picker that the renderer draws, under a
 * Close button; the emoji the user has reacted with are selected, and the one picked goes to [onSelectEmoji] with
 * the event's id and closes the sheet.
 */
fun CustomReactionBottomSheet(
    state: CustomReactionState, userId: String, renderer: DefaultEmojiPickerRenderer, onSelectEmoji: (String, Emoji) -> Unit, composer: Composer,
) {
    val event = state.target ?: return
    val dismiss = { state.eventSink(CustomReactionEvent.DismissCustomReactionSheet) }
    val selected = event.reactions.filter { userId in it.senders }.map { it.key }.toImmutableSet()
    val header = { _: Any?, _: Any?, c: Composer, _: Int -> emitNode(c, "Button", "Close", onClick = dismiss) }
    Tags.`Render$default`(state.emojiPickerState, { emoji: Emoji -> onSelectEmoji(event.eventId, emoji); dismiss() }, selected, Modifier, header, renderer, composer, 0, 0)
}
