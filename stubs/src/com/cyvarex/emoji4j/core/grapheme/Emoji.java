// Stand-in for the emoji library's grapheme entry: one emoji as the text of its grapheme.
package com.cyvarex.emoji4j.core.grapheme;

public final class Emoji {
    public final String emoji;

    public Emoji(String emoji) {
        this.emoji = emoji;
    }
}
