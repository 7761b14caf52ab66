// Stand-in for Compose UI's TextFieldValue and text input values: the text a text field holds with its selection, IME options and actions, and the offset mapping of a visual transformation.
package androidx.compose.ui.text.input

import androidx.compose.ui.text.TextRange

data class TextFieldValue(val text: String = "", val selection: TextRange = TextRange(text.length, text.length))

/** Maps offsets of the original text to its transformed (shown) form. */
fun interface OffsetMapping {
    fun originalToTransformed(offset: Int): Int
}

enum class ImeAction { Default, None, Go, Search, Send, Previous, Next, Done }

data class ImeOptions(val singleLine: Boolean = false, val imeAction: ImeAction = ImeAction.Default)
