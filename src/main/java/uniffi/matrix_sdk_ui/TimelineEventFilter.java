/*
 * Common supertype of the Include and Exclude condition-list filter variants; it declares no
 * members.
 */
package uniffi.matrix_sdk_ui;

public abstract class TimelineEventFilter {
}
