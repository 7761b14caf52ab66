// Stand-in for Compose UI's AnnotatedString: its plain text; spans are not kept.
package androidx.compose.ui.text

class AnnotatedString(val text: String) : CharSequence by text {
    override fun toString() = text
}
