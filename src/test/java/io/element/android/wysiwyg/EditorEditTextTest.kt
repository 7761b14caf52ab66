/*
 * Drives the editor view under Robolectric through typing, bold and a link, and checks two outputs
 * together: the model's HTML from getContentAsHtml and the state that one
 * RichTextEditorStateListener writes into a RichTextEditorState.
 */
package io.element.android.wysiwyg

import io.element.android.wysiwyg.compose.RichTextEditorState
import io.element.android.wysiwyg.compose.RichTextEditorStateListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uniffi.wysiwyg_composer.ActionState
import uniffi.wysiwyg_composer.ComposerAction
import uniffi.wysiwyg_composer.LinkAction
import uniffi.wysiwyg_composer.MentionsState

@RunWith(RobolectricTestRunner::class)
class EditorEditTextTest {
    @Test
    fun typingBoldAndALinkGiveTheModelsHtmlAndTheListenersState() {
        val editor = EditorEditText(RuntimeEnvironment.getApplication())
        val state = RichTextEditorState()
        val listener = RichTextEditorStateListener(state)
        // One listener takes all four callbacks, so state gathers the mentions, menu, action and
        // link updates in one place.
        editor.onMentionsStateChangedListener = listener
        editor.onMenuActionChangedListener = listener
        editor.onActionStatesChangedListener = listener
        editor.onLinkActionChangedListener = listener
        editor.append("hello ")
        // Bold with nothing selected applies to what is appended next, so both later appends land
        // inside the strong tag.
        editor.bold()
        editor.append("big")
        editor.append(" world")
        assertEquals("hello <strong>big world</strong>", editor.getContentAsHtml())
        // "hello " is 6 characters and "big " 4 more, so 10 to 15 selects "world"; bold then takes
        // its bold off, and setLink wraps it in a link.
        editor.setSelection(10, 15)
        editor.bold()
        editor.setLink("https://example.org")
        assertEquals("hello <strong>big </strong><a href=\"https://example.org\">world</a>", editor.getContentAsHtml())
        // BOLD is ENABLED rather than REVERSED because the selected word lost its bold, while LINK
        // is REVERSED because the word now lies in a link.
        assertEquals(ActionState.ENABLED, state.actions[ComposerAction.BOLD])
        assertEquals(ActionState.REVERSED, state.actions[ComposerAction.LINK])
        assertEquals(LinkAction.Edit("https://example.org"), state.linkAction)
        assertEquals(MentionsState(listOf(), listOf(), listOf(), false), state.mentionsState)
        // Offset 7 falls inside "big", which is still bold.
        editor.setSelection(7)
        assertEquals(ActionState.REVERSED, state.actions[ComposerAction.BOLD])
    }
}
