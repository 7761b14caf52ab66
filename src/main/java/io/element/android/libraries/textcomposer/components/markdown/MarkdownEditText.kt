package io.element.android.libraries.textcomposer.components.markdown

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText

/**
 * The plain-text (markdown) editor view: the Enter key goes to its listener, each selection change to
 * [onSelectionChangeListener]; [isModifyingText] is set while the text is replaced from the state.
 */
class MarkdownEditText(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs) {
    var isModifyingText = false
    private var onEnterKeyListener: (() -> Unit)? = null
    var onSelectionChangeListener: ((Int, Int) -> Unit)? = null

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        onSelectionChangeListener?.invoke(selStart, selEnd)
    }

    fun setOnEnterKeyListener(listener: (() -> Unit)?) {
        onEnterKeyListener = listener
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val listener = onEnterKeyListener
        if (keyCode == KeyEvent.KEYCODE_ENTER && listener != null) {
            listener()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
