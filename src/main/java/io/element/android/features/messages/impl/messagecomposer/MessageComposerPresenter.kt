package io.element.android.features.messages.impl.messagecomposer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.textcomposer.model.MarkdownTextEditorState
import io.element.android.libraries.textcomposer.model.`MessageComposerMode$Special`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import uniffi.wysiwyg_composer.Wysiwyg_composerKt

class MessageComposerPresenter(vararg val dependencies: Any?) {
    private val room get() = dependencies.filterIsInstance<JoinedRustRoom>().first()

    /** The composer's text and mode, which the presenter keeps (it lives as long as the room's node), so that they outlive the view. */
    private val textEditorState = MarkdownTextEditorState(null)
    private val mode = mutableStateOf<`MessageComposerMode$Special`?>(null)

    /**
     * The composer's text and mode; sending goes to the room's live timeline (in reply to the message of the Reply mode), the markdown with the HTML that the composer
     * model makes of it where that holds more than the escaped plain text (lowered form).
     */
    fun present(composer: Composer, changed: Int): MessageComposerState {
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        fun setText(text: String) {
            textEditorState.text.update(text, true)
            textEditorState.selection = text.length..text.length
        }
        return MessageComposerState(textEditorState, mode.value) { event ->
            when (event) {
                MessageComposerEvent.SendMessage -> {
                    val text = textEditorState.text.value.toString()
                    if (text.isNotBlank()) {
                        val edited = mode.value as? `MessageComposerMode$Special`.Edit
                        val repliedTo = (mode.value as? `MessageComposerMode$Special`.Reply)?.replyToDetails?.eventId
                        setText("")
                        mode.value = null
                        scope.launch {
                            val timeline = room.liveTimeline()
                            val html = Wysiwyg_composerKt.newComposerModel().use { model ->
                                model.setContentFromMarkdown(text)
                                val plain = model.getContentAsPlainText().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                                model.getContentAsMessageHtml().takeIf { it != plain }
                            }
                            if (edited != null) timeline.editMessage(edited.eventId, text, html) else timeline.sendMessage(text, html, repliedTo)
                        }
                    }
                }
                is MessageComposerEvent.SetMode -> {
                    if (event.mode is `MessageComposerMode$Special`.Edit) setText(event.mode.content)
                    else if (mode.value is `MessageComposerMode$Special`.Edit) setText("")
                    mode.value = event.mode
                }
                MessageComposerEvent.CloseSpecialMode -> {
                    if (mode.value is `MessageComposerMode$Special`.Edit) setText("")
                    mode.value = null
                }
            }
        }
    }

    /** Assisted factory of [MessageComposerPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        fun create(): MessageComposerPresenter

        class Impl(val delegateFactory: Any?) : Factory {
            override fun create() = (delegateFactory as MetroFactory).invoke() as MessageComposerPresenter
        }
    }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = MessageComposerPresenter(*dependencies())
    }
}
