/*
 * Abstract base of the early termination, error and panic failure reasons.
 */
package uniffi.matrix_sdk_common;

public abstract class BackgroundTaskFailureReason {
}
