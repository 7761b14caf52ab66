// Stand-in for an optimizer-merged holder under okhttp's name: here the list builder, and closing a resource after a failure.
package okhttp3.internal;

import java.util.Arrays;
import java.util.List;

import kotlin.ExceptionsKt;

public final class Tags {
    private Tags() {}

    /** A fixed-size list of the given elements, nulls included. */
    public static List listOf(final Object... elements) {
        return Arrays.asList(elements);
    }

    /** Closes the resource; a failure to close is added to the earlier failure, or thrown when there was none. */
    public static void closeFinally(AutoCloseable resource, Throwable cause) throws Exception {
        if (resource == null) {
            return;
        }
        if (cause == null) {
            resource.close();
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeError) {
            ExceptionsKt.addSuppressed(cause, closeError);
        }
    }
}
