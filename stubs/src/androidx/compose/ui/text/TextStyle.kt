// Stand-in for Compose UI's TextStyle: color and font size only; the stand-in tree draws no text.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color

data class TextStyle(val color: Color = Color.Unspecified, val fontSize: Float = 0f) {
    companion object {
        val Default = TextStyle()
    }
}
