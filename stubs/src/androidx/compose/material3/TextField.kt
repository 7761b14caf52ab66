// Stand-in for material3's text field and top app bar value types: colors, label position.
package androidx.compose.material3

import androidx.compose.ui.graphics.Color

/** The colors a text field gives its text and its label, placeholder, icons and supporting text. */
data class TextFieldColors(val textColor: Color = Color(0xFF000000), val labelColor: Color = Color(0xFF555555))

class TopAppBarColors

sealed class TextFieldLabelPosition {
    class Inside : TextFieldLabelPosition()
}
