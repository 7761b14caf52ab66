/*
 * Abstract base of the timeline event conditions, such as membership change.
 */
package uniffi.matrix_sdk_ui;

public abstract class TimelineEventCondition {
}
