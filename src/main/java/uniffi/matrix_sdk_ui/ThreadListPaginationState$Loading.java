/*
 * Loading thread list pagination state with no data. The private constructor leaves the shared
 * INSTANCE as the only object.
 */
package uniffi.matrix_sdk_ui;

public final class ThreadListPaginationState$Loading {
    public static final ThreadListPaginationState$Loading INSTANCE = new ThreadListPaginationState$Loading();

    private ThreadListPaginationState$Loading() {
    }
}
