package io.element.android.features.messages.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import io.element.android.features.messages.impl.messagecomposer.MessageComposerEvent
import io.element.android.libraries.matrix.ui.messages.reply.InReplyToDetails
import io.element.android.libraries.textcomposer.TextComposerKt
import io.element.android.libraries.textcomposer.components.markdown.MarkdownTextInput
import io.element.android.libraries.textcomposer.mentions.MentionSpanUpdater
import io.element.android.libraries.textcomposer.model.`MessageComposerMode$Special`

/**
 * The room screen (lowered form): the room's name, its messages (each with Reply, and Edit on the user's own),
 * the composer's mode header while it is in a special mode, the markdown editor and Send.
 */
fun MessagesView(state: MessagesState, mentionSpanUpdater: MentionSpanUpdater, modifier: Modifier, composer: Composer, changed: Int) {
    val composerState = state.composerState
    val eventSink = composerState.eventSink
    emitNode(composer, "Messages", modifier = modifier) {
        emitNode(composer, "Title", state.roomName)
        emitNode(composer, "Timeline") {
            for (item in state.timelineState.timelineItems) {
                composer.startMovableGroup(-1370931489, item.eventId)
                emitNode(composer, "Message", "${item.sender}: ${item.body}") {
                    emitNode(composer, "Button", "Reply", onClick = {
                        eventSink(MessageComposerEvent.SetMode(`MessageComposerMode$Special`.Reply(InReplyToDetails(item.eventId, item.sender, item.body), false)))
                    })
                    composer.startReplaceGroup(1911716493)
                    if (item.sender == state.sessionId.value) {
                        emitNode(composer, "Button", "Edit", onClick = {
                            eventSink(MessageComposerEvent.SetMode(`MessageComposerMode$Special`.Edit(item.eventId, item.body)))
                        })
                    }
                    composer.endReplaceGroup()
                }
                composer.endMovableGroup()
            }
        }
        composer.startReplaceGroup(-1218331585)
        composerState.mode?.let { TextComposerKt.ComposerModeView(it, { eventSink(MessageComposerEvent.CloseSpecialMode) }, Modifier, composer, 0) }
        composer.endReplaceGroup()
        MarkdownTextInput(composerState.textEditorState, mentionSpanUpdater, { eventSink(MessageComposerEvent.SendMessage) }, composer, 0)
        emitNode(composer, "Button", "Send", onClick = { eventSink(MessageComposerEvent.SendMessage) })
    }
}
