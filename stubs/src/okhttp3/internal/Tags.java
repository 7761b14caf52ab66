// Stand-in for the holder of outlined helpers under this name: a one-element list, and closing after a failure.
package okhttp3.internal;

import java.util.Collections;
import java.util.List;

import kotlin.ExceptionsKt;

public final class Tags {
    public static List<Object> listOf(Object element) {
        return Collections.singletonList(element);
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
