package io.element.android.libraries.htmlrenderer.api.ui

/** What rendered HTML is drawn with. */
class RenderContext
