/*
 * Composes the edit mode header and the reply mode header with one shared reset action. It checks
 * the node tree that results, then clicks each header's close button and counts the resets.
 */
package io.element.android.libraries.textcomposer

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.StandInComposition
import io.element.android.libraries.matrix.ui.messages.reply.InReplyToDetails
import io.element.android.libraries.textcomposer.model.`MessageComposerMode$Special`
import org.junit.Assert.assertEquals
import org.junit.Test

class ComposerModeViewTest {
    @Test
    fun modeHeaderComposesWithItsCloseAction() {
        var resets = 0
        // The explicit Unit gives the lambda a Unit result, since resets++ alone would make it
        // return an Int.
        val reset = { resets++; Unit }
        val reply = `MessageComposerMode$Special`.Reply(InReplyToDetails("\$event", "Alice", "Hi there"), false)
        val ui = StandInComposition()
        ui.setContent { c, _ ->
            ComposerModeViewKtLambda(`MessageComposerMode$Special`.Edit("\$event", "Hello"), reset, Modifier, 0, 0).invoke(c, 0)
            ComposerModeViewKtLambda(reply, reset, Modifier, 0, 0).invoke(c, 0)
        }
        // Each header is a node whose children hold one close icon button. The edit header shows
        // the edited text, and the reply header shows the quoted message.
        assertEquals("[EditingMode(\"Hello\") [IconButton(\"close\")], ReplyTo(\"Hi there\") [IconButton(\"close\")]]",
            ui.root.children.toString())
        // find fails with a null error if a header has no IconButton, and each click must count
        // one reset.
        ui.root.children.forEach { it.find("IconButton")!!.onClick!!() }
        assertEquals(2, resets)
    }
}
