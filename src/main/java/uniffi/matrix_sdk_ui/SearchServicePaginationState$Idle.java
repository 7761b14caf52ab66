/*
 * Idle search pagination state holding one boolean, hasMoreResults. It is set once in the
 * constructor and read through its getter.
 */
package uniffi.matrix_sdk_ui;

public final class SearchServicePaginationState$Idle {
    private final boolean hasMoreResults;

    public SearchServicePaginationState$Idle(boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }

    public boolean getHasMoreResults() {
        return hasMoreResults;
    }
}
