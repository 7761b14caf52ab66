package io.element.android.wysiwyg.compose

import uniffi.wysiwyg_composer.LinkAction
import uniffi.wysiwyg_composer.MentionsState
import uniffi.wysiwyg_composer.MenuAction

/** What the editor last reported: mentions, the suggestion menu, the format states and the link action. */
class RichTextEditorState {
    var mentionsState: MentionsState? = null
    var menuAction: MenuAction = MenuAction.None.INSTANCE
    var actions: Map<*, *> = emptyMap<Any, Any>()
    var linkAction: LinkAction? = null
}

/** Listens to every change of the editor view and keeps it in [state]. */
class RichTextEditorStateListener(val state: RichTextEditorState) :
    io.element.android.wysiwyg.EditorEditText.OnMentionsStateChangedListener,
    io.element.android.wysiwyg.EditorEditText.OnMenuActionChangedListener,
    io.element.android.wysiwyg.EditorEditText.OnActionStatesChangedListener,
    io.element.android.wysiwyg.EditorEditText.OnLinkActionChangedListener
