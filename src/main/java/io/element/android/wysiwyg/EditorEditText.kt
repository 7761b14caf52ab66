package io.element.android.wysiwyg

/** The rich-text editor's view; only the listeners it tells of each composer change are held here. */
class EditorEditText private constructor() {
    interface OnMentionsStateChangedListener

    interface OnMenuActionChangedListener

    interface OnActionStatesChangedListener

    interface OnLinkActionChangedListener
}
