/*
 * Loading search pagination state with no data. The private constructor leaves the shared INSTANCE
 * as the only object.
 */
package uniffi.matrix_sdk_ui;

public final class SearchServicePaginationState$Loading {
    public static final SearchServicePaginationState$Loading INSTANCE = new SearchServicePaginationState$Loading();

    private SearchServicePaginationState$Loading() {
    }
}
