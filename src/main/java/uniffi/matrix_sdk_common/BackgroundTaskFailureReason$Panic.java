/*
 * A failure reason for a panic, holding a message string and a backtrace string. Both are final
 * fields set in the constructor and read only through their getters.
 */
package uniffi.matrix_sdk_common;

public final class BackgroundTaskFailureReason$Panic extends BackgroundTaskFailureReason {
    private final String message;
    private final String backtrace;

    public BackgroundTaskFailureReason$Panic(String message, String backtrace) {
        this.message = message;
        this.backtrace = backtrace;
    }

    public String getMessage() {
        return message;
    }

    public String getBacktrace() {
        return backtrace;
    }
}
