/*
 * Drives ComposerModel through formatting, undo and redo, HTML and Markdown input, links and
 * mentions. It reads the content back in each output format and checks the action states. Each
 * test closes its model with use. The last test destroys its model and checks that unencodable
 * text, and any call after destroy, throw.
 */
package uniffi.wysiwyg_composer

import java.nio.charset.CharacterCodingException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ComposerModelTest {
    @Test
    fun boldOverTheSelectionSerialisesToEachFormat() {
        ComposerModel(1L).use { model ->
            model.replaceText("hello wörld")
            // Offsets 6 to 11 cover "wörld", five characters after the six of "hello ", with ö
            // counted as one.
            model.select_feOb9K0(6, 11)
            model.bold()
            assertEquals("hello <strong>wörld</strong>", model.getContentAsHtml())
            assertEquals("hello **wörld**", model.getContentAsMarkdown())
            assertEquals("hello wörld", model.getContentAsPlainText())
            // BOLD is REVERSED once the selection is bold, while ITALIC stays ENABLED.
            assertEquals(ActionState.REVERSED, model.actionStates()[ComposerAction.BOLD])
            assertEquals(ActionState.ENABLED, model.actionStates()[ComposerAction.ITALIC])
        }
    }

    @Test
    fun undoAndRedoStepThroughTheEdits() {
        ComposerModel(2L).use { model ->
            model.replaceText("a")
            model.replaceText("b")
            // Each replaceText is one undo step, so two undos go from "b" to "a" to empty, and
            // UNDO is then DISABLED.
            model.undo()
            assertEquals("a", model.getContentAsPlainText())
            model.undo()
            assertEquals("", model.getContentAsPlainText())
            assertEquals(ActionState.DISABLED, model.actionStates()[ComposerAction.UNDO])
            model.redo()
            assertEquals("a", model.getContentAsPlainText())
            // A new edit after redo discards the redo history, so REDO is DISABLED.
            model.replaceText("c")
            assertEquals(ActionState.DISABLED, model.actionStates()[ComposerAction.REDO])
        }
    }

    @Test
    fun contentComesFromHtmlAndMarkdownAndLinksAreSetAndRemoved() {
        ComposerModel(3L).use { model ->
            model.setContentFromHtml("<p>a &amp; <em>b</em></p><ol><li>x</li><li>y</li></ol>")
            // &amp; becomes "&", <em> becomes *b*, and ordered list items are numbered 1. and 2.
            assertEquals("a & *b*\n1. x\n2. y", model.getContentAsMarkdown())
            model.setContentFromMarkdown("**go** to [site](https://example.org)\n> said")
            assertEquals("<strong>go</strong> to <a href=\"https://example.org\">site</a><blockquote>said</blockquote>", model.getContentAsHtml())
            // Offsets 0 to 2 select "go", which setLink then turns into a link reported as Edit
            // with its URL.
            model.select_feOb9K0(0, 2)
            model.setLink("https://a.org")
            assertEquals(LinkAction.Edit("https://a.org"), model.getLinkAction())
            // Only the link on the selection is removed: the [site] link remains in the Markdown
            // below.
            model.removeLinks()
            assertEquals(LinkAction.Create.INSTANCE, model.getLinkAction())
            assertEquals("**go** to [site](https://example.org)\n> said", model.getContentAsMarkdown())
            // Mismatched tags cannot be built into a document and throw DomCreationException.
            assertThrows(DomCreationException::class.java) { model.setContentFromHtml("<b>x</i>") }
        }
    }

    @Test
    fun mentionsAreKeptAsRangesOfTheirUrl() {
        ComposerModel(4L).use { model ->
            model.replaceText("hi @al")
            // "@al" spans offsets 3 to 6 of "hi @al" and is replaced by a mention of the URL's
            // user, shown as "Alice".
            model.insertMentionAtSuggestion("https://matrix.to/#/@alice:x.org", "Alice", SuggestionPattern("al", 3, 6))
            model.insertAtRoomMentionAtSuggestion(SuggestionPattern("", 9, 9))
            assertEquals(MentionsState(listOf("@alice:x.org"), listOf(), listOf(), true), model.getMentionsState())
            // MentionsState holds the user id taken from the mention URL and true for the @room
            // mention, and the message HTML keeps the mention as a link.
            assertEquals("hi <a href=\"https://matrix.to/#/@alice:x.org\">Alice</a> @room ", model.getContentAsMessageHtml())
        }
    }

    @Test
    fun refusedInputAndDestroyedModelsFailBeforeNativeCode() {
        val model = ComposerModel(5L)
        assertThrows(CharacterCodingException::class.java) { model.replaceText("\uD800") }
        model.destroy()
        // After destroy, calls on the model throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { model.bold() }
    }
}
