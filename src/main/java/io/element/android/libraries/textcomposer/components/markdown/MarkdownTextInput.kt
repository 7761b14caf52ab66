package io.element.android.libraries.textcomposer.components.markdown

import android.text.Editable
import android.text.TextWatcher
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.viewinterop.AndroidView
import io.element.android.libraries.textcomposer.mentions.MentionSpanUpdater
import io.element.android.libraries.textcomposer.model.MarkdownTextEditorState
import io.element.android.wysiwyg.compose.RichTextEditorStyle
import org.maplibre.compose.map.MaplibreMapLambda9

/**
 * The markdown editor (lowered form): a [MarkdownEditText] whose typing and selection go into [state], and
 * which MaplibreMapLambda9 entry 15 keeps in step with [state] on each composition (a new view first shows the
 * state's text, kept from the view before it); Enter runs [onEnter].
 */
fun MarkdownTextInput(state: MarkdownTextEditorState, mentionSpanUpdater: MentionSpanUpdater, onEnter: () -> Unit, composer: Composer, changed: Int) =
    AndroidView(
        { context ->
            MarkdownEditText(context).apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable) {
                        if (!isModifyingText) state.text.update(s, false)
                    }
                })
                onSelectionChangeListener = { start, end -> if (!isModifyingText) state.selection = start..end }
                state.requestFocusAction = ::requestFocus
                state.text.update(state.text.value, true)
            }
        },
        Modifier,
        MaplibreMapLambda9("Message", RichTextEditorStyle(), state, mentionSpanUpdater, onEnter, 15),
        composer,
        0,
        0,
    )
