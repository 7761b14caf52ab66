// Stand-in for an optimizer-merged holder under okhttp's name: here the list builder that the map runtime options call.
package okhttp3.internal;

import java.util.Arrays;
import java.util.List;

public final class Tags {
    private Tags() {}

    /** A fixed-size list of the given elements, nulls included. */
    public static List listOf(final Object... elements) {
        return Arrays.asList(elements);
    }
}
