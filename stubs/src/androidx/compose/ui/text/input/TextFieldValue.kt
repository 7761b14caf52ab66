// Stand-in for Compose UI's TextFieldValue: the text a text field holds.
package androidx.compose.ui.text.input

data class TextFieldValue(val text: String = "")
