package io.element.android.libraries.htmlrenderer.api

/** A block of rendered HTML. */
open class BlockNode

/** A list in rendered HTML. */
class ListNode : BlockNode()

/** A quote in rendered HTML. */
class QuoteNode : BlockNode()
