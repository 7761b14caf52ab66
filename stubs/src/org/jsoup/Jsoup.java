// Stand-in for an optimizer-merged holder under jsoup's name: small helpers that the code calls on it.
package org.jsoup;

public final class Jsoup {
    private Jsoup() {}

    /** [value] limited to [min]..[max]. */
    public static float coerceIn(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
