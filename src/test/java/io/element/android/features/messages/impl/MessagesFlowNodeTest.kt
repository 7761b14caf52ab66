package io.element.android.features.messages.impl

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.fendetor.appyx.core.modality.BuildContext
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.room.RustBaseRoom
import io.element.android.libraries.textcomposer.components.markdown.MarkdownEditText
import io.element.android.x.ElementXApplication
import io.element.android.x.di.DefaultRoomGraphFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessagesFlowNodeTest {
    /** The screen of the room General, for Ann signed in: its messages flow, built by the room graph's node factory. */
    private fun openGeneral(): View = runBlocking {
        val client = ClientBuilder().homeserverUrl("https://example.org").build().apply { login("@ann:example.org", "secret") }
        val room = client.rooms().first { it.roomInfo().id == "!general:example.org" }
        val app = RuntimeEnvironment.getApplication() as ElementXApplication
        val session = app.appGraph.getSessionGraphFactory().create(RustMatrixClient(UserId("@ann:example.org"), CoroutineScope(Dispatchers.Unconfined), client))
        val roomGraph = DefaultRoomGraphFactory(session).create(JoinedRustRoom(RustBaseRoom(UserId("@ann:example.org"), RoomId("!general:example.org")), room))
        val flow = (roomGraph.nodeFactories().getValue(MessagesFlowNode::class) as AssistedNodeFactory<*>).create(BuildContext(), listOf(roomGraph))
        ComposeView(app).apply { setContent { composer, _ -> flow.View(Modifier, composer, 0) } }
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    /** The texts shown, controls aside. */
    private fun View.texts() = all().filter { it is TextView && it !is Button && it !is EditText }.map { (it as TextView).text.toString() }

    private fun View.click(text: String) = all().filterIsInstance<Button>().first { it.text == text }.performClick()

    private val View.editor get() = all().filterIsInstance<MarkdownEditText>().single()

    private fun View.send(text: String) {
        editor.setText(text)
        click("Send")
    }

    @Test
    fun aRoomShowsItsMessagesSendingTwoAppendsBothAndAnEmptyOneSendsNothing() {
        val screen = openGeneral()
        assertEquals(listOf("General", "@bob:example.org: Welcome to General!"), screen.texts())
        screen.send("Hello")
        screen.send("Lunch?")
        screen.send("")
        val messages = listOf("General", "@bob:example.org: Welcome to General!", "@ann:example.org: Hello", "@ann:example.org: Lunch?")
        assertEquals(listOf(messages, ""), listOf(screen.texts(), screen.editor.text.toString()))
    }

    @Test
    fun replyAndEditShowTheirModeHeaderCloseReturnsToNormalAndAnEditChangesTheMessage() {
        val screen = openGeneral()
        screen.send("Hello")
        val messages = listOf("General", "@bob:example.org: Welcome to General!", "@ann:example.org: Hello")
        screen.click("Reply")
        assertEquals(messages + "Welcome to General!", screen.texts())
        screen.click("close")
        assertEquals(messages, screen.texts())
        screen.click("Edit")
        assertEquals(listOf(messages + "Hello", "Hello"), listOf(screen.texts(), screen.editor.text.toString()))
        screen.click("close")
        assertEquals(listOf(messages, ""), listOf(screen.texts(), screen.editor.text.toString()))
        screen.click("Edit")
        screen.send("Hello all")
        assertEquals(listOf(messages.dropLast(1) + "@ann:example.org: Hello all", ""), listOf(screen.texts(), screen.editor.text.toString()))
    }
}
