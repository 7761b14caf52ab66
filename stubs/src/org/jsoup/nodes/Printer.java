// Stand-in under a merged name: the map style handed to the map callbacks, holding the session's style binding (root) and image scale source (accum).
package org.jsoup.nodes;

public class Printer {
    public final int kind;
    public Object root;
    public Object accum;

    public Printer(final int kind) {
        this.kind = kind;
    }
}
