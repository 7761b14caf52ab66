// Stand-in for Compose UI's TextLayoutResult: one line of text in fixed-width characters (the stand-in measures no fonts).
package androidx.compose.ui.text

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

class TextLayoutResult(val multiParagraph: MultiParagraph = MultiParagraph()) {
    /** The cursor before the character at [offset]: a zero-width rectangle one line high. */
    fun getCursorRect(offset: Int): Rect {
        val x = multiParagraph.charWidth * offset.coerceIn(0, multiParagraph.length)
        return Rect(x, 0f, x, multiParagraph.lineHeight)
    }
}

/** The laid-out text: [length] characters, each [charWidth] pixels wide, on one line [lineHeight] pixels high. */
class MultiParagraph(val length: Int = 0, val charWidth: Float = 10f, val lineHeight: Float = 20f) {
    /** The character offset nearest to [position] on the line. */
    fun getOffsetForPosition(position: Offset): Int = Math.round(position.x / charWidth).coerceIn(0, length)
}
