// Stand-in for Compose UI's TextFieldValue and text input values: the text a text field holds with its selection, IME options and actions, and the offset mapping of a visual transformation.
package androidx.compose.ui.text.input

import androidx.compose.ui.text.TextRange

data class TextFieldValue(val text: String = "", val selection: TextRange = TextRange(text.length, text.length))

/** Maps offsets between the original text and its transformed (shown) form. */
interface OffsetMapping {
    fun originalToTransformed(offset: Int): Int

    fun transformedToOriginal(offset: Int): Int

    companion object {
        val Identity = object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = offset

            override fun transformedToOriginal(offset: Int) = offset
        }
    }
}

enum class ImeAction { Default, None, Go, Search, Send, Previous, Next, Done }

data class ImeOptions(val singleLine: Boolean = false, val imeAction: ImeAction = ImeAction.Default)
