package io.element.android.features.messages.impl.messagecomposer

import io.element.android.libraries.textcomposer.model.MarkdownTextEditorState
import io.element.android.libraries.textcomposer.model.`MessageComposerMode$Special`

/** The composer: its editor's text, its special [mode] (null in the normal mode); its events go to [eventSink]. */
class MessageComposerState(
    val textEditorState: MarkdownTextEditorState,
    val mode: `MessageComposerMode$Special`?,
    val eventSink: (MessageComposerEvent) -> Unit,
)

sealed interface MessageComposerEvent {
    /** Sends the editor's text, or in the edit mode replaces the edited message's text with it. */
    data object SendMessage : MessageComposerEvent

    /** Puts the composer in [mode]; an edit puts the message's text in the editor, and leaving an edit for a reply empties it. */
    data class SetMode(val mode: `MessageComposerMode$Special`) : MessageComposerEvent

    /** Back to the normal mode; leaving an edit empties the editor. */
    data object CloseSpecialMode : MessageComposerEvent
}
