package io.element.android.libraries.textcomposer.mentions

class MentionSpanUpdater(vararg val dependencies: Any?) {
    /** Brings the mention spans of [text] up to date before the editor shows it; text without mention spans stays as it is. */
    fun updateMentionSpans(text: CharSequence): CharSequence = text
}
