/*
 * Carries a single boolean, hideThreadedEvents, with value semantics. Equality needs another
 * Automatic with the same flag, and hashCode is Boolean.hashCode of the flag, so true gives 1231
 * and false gives 1237.
 */
package uniffi.matrix_sdk_ui;

import androidx.camera.camera2.pipe.CameraId$$ExternalSyntheticOutline0;

import org.gallarel.rustcomponents.sdk.MessageFormat;

public final class TimelineEventFocusThreadMode$Automatic extends MessageFormat {
    private final boolean hideThreadedEvents;

    public TimelineEventFocusThreadMode$Automatic(boolean hideThreadedEvents) {
        this.hideThreadedEvents = hideThreadedEvents;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // A ForceThread, or any other MessageFormat subclass, fails the instanceof check, so
            // it never equals an Automatic whatever the flag.
            return (obj instanceof TimelineEventFocusThreadMode$Automatic) && this.hideThreadedEvents == ((TimelineEventFocusThreadMode$Automatic) obj).hideThreadedEvents;
        }
        return true;
    }

    public final boolean getHideThreadedEvents() {
        return this.hideThreadedEvents;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.hideThreadedEvents);
    }

    @Override
    public final String toString() {
        return CameraId$$ExternalSyntheticOutline0.m(new StringBuilder("Automatic(hideThreadedEvents="), this.hideThreadedEvents, ')');
    }
}
