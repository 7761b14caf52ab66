package org.maplibre.compose.resource;

/**
 * Resource read failures, each with the native error reason and a description.
 */
public enum MlnFfiResourceReadFailure {
    NOT_FOUND(1, "not found"),

    /**
     * INVALID_URL and UNREADABLE share reason 5, so the reason alone does not identify the
     * constant.
     */
    INVALID_URL(5, "is not a valid URI"),

    UNREADABLE(5, "could not be read");

    public final int reason;

    public final String description;

    MlnFfiResourceReadFailure(int reason, String description) {
        this.reason = reason;
        this.description = description;
    }
}
