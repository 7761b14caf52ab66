// Stand-in for Compose UI's FontStyle: normal or italic.
package androidx.compose.ui.text.font

data class FontStyle(val value: Int)
