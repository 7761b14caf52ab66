/*
 * Declares the RustBuffer converter type for TimelineEventFilter; it adds no members.
 */
package uniffi.matrix_sdk_ui;

public abstract class FfiConverterTypeTimelineEventFilter implements FfiConverterRustBuffer<TimelineEventFilter> {
}
