/*
 * Checks that GraphemeMatcher builds one emoji trie on first use, keeps it in Trace.defaultTrie,
 * and reuses it for later matchers.
 */
package com.cyvarex.emoji4j.core

import androidx.tracing.Trace
import coil3.svg.internal.AndroidSvg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GraphemeMatcherTest {
    /**
     * Walks the trie one character per step through the children; a missing child makes the whole
     * result null, and otherwise the emoji stored at the final node is returned.
     */
    private fun AndroidSvg.emojiAt(text: String) = text.fold(this as AndroidSvg?) { node, c -> node?.children?.get(c) }?.emoji?.emoji

    @Test
    fun matchersShareOneTrieOfTheRecommendedEmojiBuiltOnFirstUse() {
        // Clearing the shared trie first makes this matcher the one that builds it.
        Trace.defaultTrie = null
        val first = GraphemeMatcher("hi \u2600\uFE0F")
        assertSame(first.trie, Trace.defaultTrie)
        // ZWJ, flag, keycap and skin-tone sequences are whole entries; a symbol that is no emoji is none.
        for (emoji in listOf("\u2600\uFE0F", "\uD83D\uDC69\u200D\uD83D\uDCBB", "\uD83C\uDDEB\uD83C\uDDF7", "#\uFE0F\u20E3", "\uD83D\uDC4D\uD83C\uDFFD")) {
            assertEquals(emoji, first.trie.emojiAt(emoji))
        }
        assertNull(first.trie.emojiAt("\u2616"))
        val second = GraphemeMatcher("other")
        assertSame(first.trie, second.trie)
        assertEquals("other", second.text)
        // A new matcher holds its text unchanged and starts with end at 0.
        assertEquals(0, second.end)
    }
}
