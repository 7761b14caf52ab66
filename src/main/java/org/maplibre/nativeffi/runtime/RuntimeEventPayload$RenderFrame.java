/*
 * Immutable event payload for one rendered frame: the render mode number, the repaint and
 * placement flags, and the frame's RenderingStats, compared and hashed field by field.
 */
package org.maplibre.nativeffi.runtime;

import androidx.camera.camera2.pipe.CameraId$$ExternalSyntheticOutline0;

import org.maplibre.nativeffi.map.RenderingStats;

public final class RuntimeEventPayload$RenderFrame implements RuntimeEventPayload {
    public final int mode;
    public final boolean needsRepaint;
    public final boolean placementChanged;
    public final RenderingStats stats;

    public RuntimeEventPayload$RenderFrame(
            final int mode,
            final boolean needsRepaint,
            final boolean placementChanged,
            final RenderingStats stats) {
        this.mode = mode;
        this.needsRepaint = needsRepaint;
        this.placementChanged = placementChanged;
        this.stats = stats;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RuntimeEventPayload$RenderFrame)) {
            return false;
        }
        final RuntimeEventPayload$RenderFrame frame = (RuntimeEventPayload$RenderFrame) other;
        // stats is dereferenced in equals and hashCode, so it must be non-null.
        return mode == frame.mode
                && needsRepaint == frame.needsRepaint
                && placementChanged == frame.placementChanged
                && stats.equals(frame.stats);
    }

    @Override
    public final int hashCode() {
        // Starts from Integer.hashCode(mode) * 31, so mode 2 gives 62. It then folds needsRepaint
        // and then placementChanged through the helper, and adds stats.hashCode() last.
        final int result = CameraId$$ExternalSyntheticOutline0.m(
                CameraId$$ExternalSyntheticOutline0.m(Integer.hashCode(mode) * 31, 31, needsRepaint),
                31, placementChanged);
        return stats.hashCode() + result;
    }

    @Override
    public final String toString() {
        // mode is printed wrapped as RenderMode(nativeValue=N), although it is stored as a plain
        // int.
        return "RenderFrame(mode=RenderMode(nativeValue=" + mode + ")"
                + ", needsRepaint=" + needsRepaint + ", placementChanged=" + placementChanged
                + ", stats=" + stats + ")";
    }
}
