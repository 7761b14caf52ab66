/*
 * Exercises the room screen's composer under Robolectric: sending, replying, editing and keeping a
 * draft. Tests read the screen through its TextViews, leaving out buttons and edit fields so that
 * controls don't show up in the compared lists, and through the single Markdown editor, whose text
 * shows what the composer holds after each step. Sending sets the editor's text and clicks Send,
 * so each helper call goes through the same path the user takes.
 */
package io.element.android.features.messages.impl

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import io.element.android.libraries.textcomposer.components.markdown.MarkdownEditText
import io.element.android.x.AppScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessagesFlowNodeTest {
    /** The screen of the room General, for Ann signed in, opened from the home. */
    private fun openGeneral() = AppScreen().apply { signIn(); click("General") }


    /** The texts shown, controls aside. */
    private fun AppScreen.texts() = views.filter { it is TextView && it !is Button && it !is EditText }.map { (it as TextView).text.toString() }

    /**
     * The room screen has exactly one Markdown editor; single() fails otherwise.
     */
    private val AppScreen.editor get() = views.filterIsInstance<MarkdownEditText>().single()

    /**
     * Setting the text directly skips typing; Send then reads whatever the editor holds.
     */
    private fun AppScreen.send(text: String) {
        editor.setText(text)
        click("Send")
    }

    /**
     * Sending an empty text adds no message and leaves the editor empty.
     */
    @Test
    fun aRoomShowsItsMessagesSendingTwoAppendsBothAndAnEmptyOneSendsNothing() {
        val screen = openGeneral()
        assertEquals(listOf("@bob:example.org: Welcome to General!"), screen.texts())
        screen.send("Hello")
        screen.send("Lunch?")
        screen.send("")
        val messages = listOf("@bob:example.org: Welcome to General!", "@ann:example.org: Hello", "@ann:example.org: Lunch?")
        assertEquals(listOf(messages, ""), listOf(screen.texts(), screen.editor.text.toString()))
    }

    /**
     * A reply shows the quoted text under the messages, an edit puts the message's text into the
     * editor, and close undoes either mode.
     */
    @Test
    fun replyAndEditShowTheirModeHeaderCloseReturnsToNormalAndAnEditChangesTheMessage() {
        val screen = openGeneral()
        screen.send("Hello")
        val messages = listOf("@bob:example.org: Welcome to General!", "@ann:example.org: Hello")
        screen.click("Reply")
        assertEquals(messages + "Welcome to General!", screen.texts())
        screen.click("close")
        assertEquals(messages, screen.texts())
        screen.click("Edit")
        assertEquals(listOf(messages + "Hello", "Hello"), listOf(screen.texts(), screen.editor.text.toString()))
        screen.click("close")
        // Closing the edit mode also empties the editor.
        assertEquals(listOf(messages, ""), listOf(screen.texts(), screen.editor.text.toString()))
        screen.click("Edit")
        screen.send("Hello all")
        // The edit replaces the sender's last message in place instead of appending a new one.
        assertEquals(listOf(messages.dropLast(1) + "@ann:example.org: Hello all", ""), listOf(screen.texts(), screen.editor.text.toString()))
    }

    /**
     * A reply shows the message it answers above its own text, including when the answered message
     * is itself a reply.
     */
    @Test
    fun aReplyIsSentInReplyAndShowsTheMessageItAnswersOnAReplyToo() {
        val screen = openGeneral()
        screen.click("Reply")
        screen.send("Hi Bob")
        // The second Reply button belongs to the just-sent reply, so the next message answers that
        // reply.
        screen.views.filter { it is Button && it.text == "Reply" }[1].performClick()
        screen.send("Me too")
        screen.click("Reply")
        screen.click("close")
        screen.send("Plain")
        val welcome = "@bob:example.org: Welcome to General!"
        // Each reply adds two texts: the quoted message and the reply itself.
        val messages = listOf(welcome, welcome, "@ann:example.org: Hi Bob", "@ann:example.org: Hi Bob", "@ann:example.org: Me too", "@ann:example.org: Plain")
        assertEquals(messages, screen.texts())
    }

    @Test
    fun aReplyStartedWhileEditingLeavesTheEditedTextBehind() {
        val screen = openGeneral()
        screen.send("Hello")
        screen.click("Edit")
        screen.click("Reply")
        // Reply takes over from the edit mode: the quoted text shows and the edited text leaves
        // the editor.
        assertEquals(listOf("Welcome to General!", ""), listOf(screen.texts().last(), screen.editor.text.toString()))
    }

    @Test
    fun theDraftAndItsReplyOutliveTheRoomDetailsOpenedOverTheRoom() {
        val screen = openGeneral()
        screen.editor.setText("Draft")
        screen.click("Reply")
        // Clicking the room's name opens its details over the room; back returns to the room.
        screen.click("General")
        screen.back()
        // Both the draft text and the reply mode are still there after coming back.
        assertEquals(listOf("Welcome to General!", "Draft"), listOf(screen.texts().last(), screen.editor.text.toString()))
    }

    /**
     * Another user's room holds her text message and her files; after she adds a poll, still only
     * the text message offers Edit.
     */
    @Test
    fun editIsOfferedOnTheUsersTextMessagesAloneNotOnHerFilesOrPolls() {
        val screen = AppScreen().apply { signIn("@carol:example.org"); click("Herbs") }
        screen.click("Poll")
        screen.type("Question or topic", "Lunch?")
        screen.type("Option 1", "Pizza")
        screen.type("Option 2", "Soup")
        screen.click("Create")
        val edits = screen.views.filter { it is Button && it.text == "Edit" }
        // The failure message shows the whole screen text, so an extra Edit can be found there.
        assertEquals(screen.text(), 1, edits.size)
        edits.single().performClick()
        assertEquals("Basil needs more sun.", screen.editor.text.toString())
    }
}
