/*
 * A thread mode with no payload, exposed as the single shared INSTANCE; it adds no fields or
 * overrides.
 */
package uniffi.matrix_sdk_ui;

import org.gallarel.rustcomponents.sdk.MessageFormat;

public final class TimelineEventFocusThreadMode$ForceThread extends MessageFormat {
    public static final TimelineEventFocusThreadMode$ForceThread INSTANCE = new TimelineEventFocusThreadMode$ForceThread();
}
