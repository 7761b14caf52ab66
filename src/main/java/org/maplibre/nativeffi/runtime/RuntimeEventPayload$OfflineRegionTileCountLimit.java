package org.maplibre.nativeffi.runtime;

/**
 * Event payload naming a region and its tile count limit.
 */
public final class RuntimeEventPayload$OfflineRegionTileCountLimit implements RuntimeEventPayload {
    public final long regionId;
    public final long limit;

    public RuntimeEventPayload$OfflineRegionTileCountLimit(final long regionId, final long limit) {
        this.regionId = regionId;
        this.limit = limit;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RuntimeEventPayload$OfflineRegionTileCountLimit)) {
            return false;
        }
        final RuntimeEventPayload$OfflineRegionTileCountLimit tileCountLimit = (RuntimeEventPayload$OfflineRegionTileCountLimit) other;
        return regionId == tileCountLimit.regionId && limit == tileCountLimit.limit;
    }

    @Override
    public final int hashCode() {
        // regionId is weighted by 31. For example, regionId 1 and limit 2 give 1 * 31 + 2 = 33.
        return Long.hashCode(limit) + Long.hashCode(regionId) * 31;
    }

    @Override
    public final String toString() {
        return "OfflineRegionTileCountLimit(regionId=" + regionId + ", limit=" + limit + ")";
    }
}
