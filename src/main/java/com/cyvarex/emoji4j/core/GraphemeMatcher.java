package com.cyvarex.emoji4j.core;

import androidx.tracing.Trace;

import coil3.svg.internal.AndroidSvg;

import com.cyvarex.emoji4j.core.grapheme.Emoji;

public final class GraphemeMatcher {
    /**
     * The trie that we are using to match the input text.
     */
    public final AndroidSvg trie;

    /**
     * The start of the grapheme that is currently being matched.
     */
    public int start;

    /**
     * The end of the grapheme that is currently being matched.
     */
    public int end;

    /**
     * The index of the current character being matched.
     */
    public int index;

    /**
     * The current grapheme that is being matched.
     */
    public Emoji grapheme;

    /**
     * The text that we are matching the trie against.
     */
    public final String text;

    /**
     * Whether we have found a match.
     */
    public boolean matched;


    /**
     * All matchers share one trie. Locking on Trace.class makes sure it is built at most once,
     * even when matchers are created concurrently.
     */
    public GraphemeMatcher(String text) {
        AndroidSvg defaultTrie;
        // The shared trie is built lazily on first use.
        synchronized (Trace.class) {
            defaultTrie = Trace.defaultTrie;
            if (defaultTrie == null) {
                defaultTrie = AndroidSvg.fromGraphemeData(Trace.getGraphemeData());
                Trace.defaultTrie = defaultTrie;
            }
        }
        this.trie = defaultTrie;
        // The text is kept as given. start, end and index begin at 0, with no grapheme matched.
        this.text = text;
    }
}
