package io.element.android.libraries.htmlrenderer.api

/** A block of rendered HTML: a paragraph, or a code block where [isCode], of [text]; lists and quotes are its kinds. */
open class BlockNode(val text: String = "", val isCode: Boolean = false)

/** A list in rendered HTML: its items' text, numbered where [ordered]. */
class ListNode(val ordered: Boolean, val items: List<String>) : BlockNode()

/** A quote in rendered HTML: the blocks it holds. */
class QuoteNode(val blocks: List<BlockNode>) : BlockNode()

/** The blocks of a message's HTML, in order: paragraphs (split at <p> and <br>), lists, quotes and code blocks; inline markup keeps its text. */
fun parseHtml(html: String): List<BlockNode> = HtmlBlockReader(html).blocks(null)

private class HtmlBlockReader(html: String) {
    private val tokens = Regex("<(/?)([a-zA-Z0-9]+)[^>]*>|[^<]+").findAll(html).toList()
    private var next = 0

    /** The blocks up to the closing tag [end] (or the end of the HTML), which is taken. */
    fun blocks(end: String?): List<BlockNode> {
        val blocks = mutableListOf<BlockNode>()
        val paragraph = StringBuilder()
        fun flush() {
            if (paragraph.isNotBlank()) blocks += BlockNode(paragraph.toString().trim())
            paragraph.clear()
        }
        while (next < tokens.size) {
            val token = tokens[next++]
            val (slash, tag) = token.destructured
            when {
                tag.isEmpty() -> paragraph.append(decode(token.value))
                slash.isNotEmpty() && tag == end -> break
                slash.isNotEmpty() -> if (tag == "p") flush()
                tag == "p" || tag == "br" -> flush()
                tag == "ul" || tag == "ol" -> { flush(); blocks += ListNode(tag == "ol", items(tag)) }
                tag == "blockquote" -> { flush(); blocks += QuoteNode(blocks("blockquote")) }
                tag == "pre" -> { flush(); blocks += BlockNode(text("pre"), true) }
            }
        }
        flush()
        return blocks
    }

    /** The text of each item of a list up to its closing tag [end]; a nested list's items join its item's text. */
    private fun items(end: String): List<String> {
        val items = mutableListOf<String>()
        while (next < tokens.size) {
            val (slash, tag) = tokens[next++].destructured
            if (slash.isNotEmpty() && tag == end) break
            if (slash.isEmpty() && tag == "li") items += text("li").trim()
        }
        return items
    }

    /** The text up to the closing tag [end], tags left out. */
    private fun text(end: String): String {
        val text = StringBuilder()
        var depth = 0
        while (next < tokens.size) {
            val token = tokens[next++]
            val (slash, tag) = token.destructured
            when {
                tag.isEmpty() -> text.append(decode(token.value))
                tag == end && slash.isEmpty() -> text.append(' ').also { depth++ }
                tag == end && depth-- == 0 -> break
            }
        }
        return text.toString()
    }

    private fun decode(text: String) =
        text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&")
}
