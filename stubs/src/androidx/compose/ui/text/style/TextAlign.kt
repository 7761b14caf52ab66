// Stand-in for Compose UI's TextAlign: its int value.
package androidx.compose.ui.text.style

data class TextAlign(val value: Int)
