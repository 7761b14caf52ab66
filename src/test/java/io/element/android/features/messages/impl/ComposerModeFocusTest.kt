package io.element.android.features.messages.impl

import io.element.android.libraries.textcomposer.components.markdown.MarkdownEditText
import io.element.android.x.AppScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The composer's special modes on the room screen of General focus its editor, through the soft keyboard effect. */
@RunWith(RobolectricTestRunner::class)
class ComposerModeFocusTest {

    @Test
    fun replyingFocusesTheEditor() {
        val screen = AppScreen().apply { signIn(); click("General") }
        val editor = screen.views.filterIsInstance<MarkdownEditText>().single()
        assertEquals(false, editor.hasFocus())
        screen.click("Reply")
        assertEquals(true, editor.hasFocus())
    }
}
