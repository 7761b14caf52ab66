/*
 * Mutable runtime settings, an event mask and a cache path, whose equals and hashCode both go
 * through the list built by getFields.
 */
package org.maplibre.nativeffi.runtime;

import java.util.List;

import okhttp3.internal.Tags;

/**
 * Options that configure one runtime.
 */
public final class RuntimeOptions {

    public long eventMask;

    public String cachePath;


    @Override
    public final boolean equals(final Object other) {
        if (!(other instanceof final RuntimeOptions otherOptions)) {
            return false;
        }
        return getFields().equals(otherOptions.getFields());
    }

    public final List getFields() {
        // The mask is wrapped in RuntimeEventMask so it compares by value, and the leading null is
        // the same in every list.
        return Tags.listOf(null, cachePath, new RuntimeEventMask(eventMask));
    }

    @Override
    public final int hashCode() {
        return getFields().hashCode();
    }
}
