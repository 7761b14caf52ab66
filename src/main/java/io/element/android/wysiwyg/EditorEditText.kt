package io.element.android.wysiwyg

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import uniffi.wysiwyg_composer.ComposerModel
import uniffi.wysiwyg_composer.MenuAction
import uniffi.wysiwyg_composer.Wysiwyg_composerKt

/**
 * The rich-text editor's view: typing, the selection and the format and link actions go through its
 * [ComposerModel], and its listeners hear of each change.
 */
class EditorEditText(context: Context) : AppCompatEditText(context) {
    interface OnMentionsStateChangedListener

    interface OnMenuActionChangedListener

    interface OnActionStatesChangedListener

    interface OnLinkActionChangedListener

    var onMentionsStateChangedListener: OnMentionsStateChangedListener? = null
    var onMenuActionChangedListener: OnMenuActionChangedListener? = null
    var onActionStatesChangedListener: OnActionStatesChangedListener? = null
    var onLinkActionChangedListener: OnLinkActionChangedListener? = null

    private val model: ComposerModel = Wysiwyg_composerKt.newComposerModel()

    // False while the view's own constructor reports its first selection, before the model is made.
    private var listening = false

    init {
        // Each edit of the shown text goes into the model, so the view shows the model's text.
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                model.replaceTextIn_BltQuoY(start, start + before, s.substring(start, start + count))
                tellListeners()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        listening = true
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        if (listening) {
            model.select_feOb9K0(selStart, selEnd)
            tellListeners()
        }
    }

    /** Bolds the selection, or the text typed next at the cursor; again, unbolds it. */
    fun bold() {
        model.bold()
        tellListeners()
    }

    /** Links the selection to [url], or gives the link at the cursor that url. */
    fun setLink(url: String) {
        model.setLink(url)
        tellListeners()
    }

    fun getContentAsHtml(): String = model.getContentAsHtml()

    /** Hands the model's mentions, menu action, action states and link action to the listeners. */
    private fun tellListeners() {
        EditorEditTextObjectLambda(0, onMentionsStateChangedListener).invoke(model.getMentionsState())
        // The model has no suggestion menu to open, so the menu action stays None.
        EditorEditTextObjectLambda(26, onMenuActionChangedListener).invoke(MenuAction.None.INSTANCE)
        EditorEditTextObjectLambda(27, onActionStatesChangedListener).invoke(model.actionStates())
        EditorEditTextObjectLambda(28, onLinkActionChangedListener).invoke(model.getLinkAction())
    }
}
