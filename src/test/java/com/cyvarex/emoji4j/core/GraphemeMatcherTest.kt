package com.cyvarex.emoji4j.core

import androidx.tracing.Trace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test

class GraphemeMatcherTest {
    @Test
    fun matchersShareOneTrieBuiltOnFirstUse() {
        Trace.defaultTrie = null
        val first = GraphemeMatcher("hi \u2600")
        assertNotNull(first.trie.children['\u2600']!!.emoji)
        assertSame(first.trie, Trace.defaultTrie)
        val second = GraphemeMatcher("other")
        assertSame(first.trie, second.trie)
        assertEquals("other", second.text)
        assertEquals(0, second.end)
    }
}
