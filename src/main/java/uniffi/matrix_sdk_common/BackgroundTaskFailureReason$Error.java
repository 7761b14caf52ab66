/*
 * A failure reason holding one error string. It is set in the constructor, the field is final, and
 * getError reads it.
 */
package uniffi.matrix_sdk_common;

public final class BackgroundTaskFailureReason$Error extends BackgroundTaskFailureReason {
    private final String error;

    public BackgroundTaskFailureReason$Error(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
