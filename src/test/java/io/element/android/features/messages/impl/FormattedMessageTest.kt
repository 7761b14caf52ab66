/*
 * Checks how Markdown typed in General's composer shows once sent, by reading the Compose tree
 * behind the room screen. Each message is flattened into one string from its child nodes'
 * descriptions, leaving out buttons and reactions, and the whole timeline is compared at once, so
 * order and count of messages both matter.
 */
package io.element.android.features.messages.impl

import androidx.compose.ui.platform.ComposeView
import io.element.android.libraries.textcomposer.components.markdown.MarkdownEditText
import io.element.android.x.AppScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Markdown sent from General's composer goes as HTML, whose lists, quotes and code blocks show through their block views. */
@RunWith(RobolectricTestRunner::class)
class FormattedMessageTest {

    @Test
    fun aListAQuoteAndACodeBlockShowAsTheirBlocksAndPlainTextAsBefore() {
        val screen = AppScreen().apply { signIn(); click("General") }
        val views = screen.views
        // A list with bold text, a quote followed by an ordered list, a fenced code block and
        // plain text with an ampersand, sent one after another.
        for (text in listOf("Shopping:\n\n- milk\n- **eggs**", "> Be kind\n\n1. first", "```\nval x = 1\n```", "plain & simple")) {
            views.filterIsInstance<MarkdownEditText>().single().setText(text)
            screen.click("Send")
        }
        // Each child of the Timeline node is one message; its remaining child nodes are joined
        // with ", " into one string.
        val messages = views.filterIsInstance<ComposeView>().single().root.find("Timeline")!!.children
            .map { it.children.filter { node -> node.kind != "Button" && node.kind != "TimelineItemReactions" }.joinToString() }
        // Formatted messages show the sender as its own text node before their blocks; plain
        // messages keep sender and body in one text.
        val ann = "Text(\"@ann:example.org:\")"
        assertEquals(
            listOf(
                "Text(\"@bob:example.org: Welcome to General!\")",
                "$ann, Block(\"Shopping:\"), List [Text(\"• milk\"), Text(\"• eggs\")]",
                "$ann, Quote [Block(\"Be kind\")], List [Text(\"1. first\")]",
                "$ann, Code(\"val x = 1\")",
                "Text(\"@ann:example.org: plain & simple\")",
            ),
            messages,
        )
    }
}
