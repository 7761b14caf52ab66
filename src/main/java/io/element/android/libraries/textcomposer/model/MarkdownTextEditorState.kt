package io.element.android.libraries.textcomposer.model

/** The plain-text (markdown) editor's content: its [text] and the [selection] in it. */
class MarkdownTextEditorState(initialText: String?) {
    val text = StableCharSequence(initialText ?: "")
    var selection: IntRange = 0..0

    /** Focuses the editor view, once it is shown. */
    var requestFocusAction: () -> Boolean = { false }
}

/** Text that the editor view shows; [needsDisplaying] is set while the view has yet to show [value]. */
class StableCharSequence(initialText: CharSequence) {
    var value: CharSequence = initialText
        private set
    var needsDisplaying: Boolean = true
        private set

    fun update(newText: CharSequence, needsDisplaying: Boolean) {
        value = newText
        this.needsDisplaying = needsDisplaying
    }
}
