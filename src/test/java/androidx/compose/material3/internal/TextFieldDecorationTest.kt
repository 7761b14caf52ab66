/*
 * Composes the text field decoration twice, once with text and once empty. Every slot emits a node
 * that records its name and the content color it saw, so one assertion checks both the order of
 * the slots and their colors.
 */
package androidx.compose.material3.internal

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.platform.StandInComposition
import androidx.compose.ui.unit.Dp
import org.junit.Assert.assertEquals
import org.junit.Test

class TextFieldDecorationTest {
    /**
     * The color is written in hex, so Color(0xFF222222) reads as "ff222222".
     */
    private fun slot(name: String): (Composer, Int) -> Unit = { c, _ ->
        emitNode(c, "Text", name + "@" + c.consume(LocalContentColor).value.toString(16))
    }

    @Test
    fun slotsComposeInPlaceWithTheirColorsAndThePlaceholderOnlyWhileTheFieldIsEmpty() {
        val colors = TextFieldColors(textColor = Color(0xFF111111), labelColor = Color(0xFF222222))
        val ui = StandInComposition()
        ui.setContent { c, _ ->
            for (text in listOf("Alice", "")) {
                TextFieldImplLambda6(text, slot("input"), TextFieldLabelPosition.Inside(),
                    { _, c2, i -> slot("label")(c2, i) }, slot("placeholder"), slot("leading"), slot("trailing"),
                    slot("supporting"), true, false, true, MutableInteractionSourceImpl(), PaddingValues(Dp(0f), Dp(0f)),
                    colors, { _, _ -> }, 0, 0).invoke(c, 0)
            }
        }
        val (filled, empty) = ui.root.children
        assertEquals("Alice", filled.text)
        assertEquals(
            listOf("leading@ff222222", "label@ff222222", "input@ff000000", "trailing@ff222222", "supporting@ff111111"),
            filled.children.map { it.text })
        // The empty field has the same children plus the placeholder, placed between input and
        // trailing.
        assertEquals(
            listOf("leading@ff222222", "label@ff222222", "input@ff000000", "placeholder@ff222222", "trailing@ff222222",
                "supporting@ff111111"),
            empty.children.map { it.text })
    }
}
