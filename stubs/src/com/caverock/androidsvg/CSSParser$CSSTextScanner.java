// Stand-in for the SVG library's CSS scanner: the text and the read position.
package com.caverock.androidsvg;

public final class CSSParser$CSSTextScanner {
    public final String input;
    public int position;

    public CSSParser$CSSTextScanner(String input) {
        this.input = input;
    }

    public void skipWhitespace() {
        while (position < input.length() && Character.isWhitespace(input.charAt(position))) {
            position++;
        }
    }
}
