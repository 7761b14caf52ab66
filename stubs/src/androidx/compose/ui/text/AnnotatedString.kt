// Stand-in for Compose UI's AnnotatedString: its plain text and its annotations (string and link items over character ranges); no styles.
package androidx.compose.ui.text

class AnnotatedString(val text: String, val annotations: List<Range<out Any>> = emptyList()) : CharSequence by text {
    override fun toString() = text

    /** An item over the characters start until end, under a tag. */
    data class Range<T>(val item: T, val start: Int, val end: Int, val tag: String = "")

    @Suppress("UNCHECKED_CAST")
    fun getStringAnnotations(tag: String, start: Int, end: Int): List<Range<String>> =
        annotations.filter { it.item is String && it.tag == tag && it.covers(start, end) } as List<Range<String>>

    @Suppress("UNCHECKED_CAST")
    fun getLinkAnnotations(start: Int, end: Int): List<Range<LinkAnnotation>> =
        annotations.filter { it.item is LinkAnnotation && it.covers(start, end) } as List<Range<LinkAnnotation>>

    /** Overlaps start until end; an empty range (one position) matches when the character there is covered. */
    private fun Range<*>.covers(start: Int, end: Int) =
        (start < this.end && this.start < end) || (start == end && start >= this.start && start < this.end)
}

/** A link in a text: a URL to open. */
sealed class LinkAnnotation {
    data class Url(val url: String) : LinkAnnotation()
}
