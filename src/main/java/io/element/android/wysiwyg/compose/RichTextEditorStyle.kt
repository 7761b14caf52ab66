package io.element.android.wysiwyg.compose

/** The look of the rich-text editor, applied to its view. */
class RichTextEditorStyle
