/*
 * A failure reason that carries no data. The private constructor leaves the shared INSTANCE as the
 * only object.
 */
package uniffi.matrix_sdk_common;

public final class BackgroundTaskFailureReason$EarlyTermination extends BackgroundTaskFailureReason {
    public static final BackgroundTaskFailureReason$EarlyTermination INSTANCE = new BackgroundTaskFailureReason$EarlyTermination();

    private BackgroundTaskFailureReason$EarlyTermination() {
    }
}
