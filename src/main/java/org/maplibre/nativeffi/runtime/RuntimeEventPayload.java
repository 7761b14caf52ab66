package org.maplibre.nativeffi.runtime;

import org.maplibre.nativeffi.offline.OfflineRegionStatus;

/**
 * Data carried by one runtime event, by event kind.
 */
public interface RuntimeEventPayload {
    /**
     * Event payload naming a region and its tile count limit.
     */
    final class OfflineRegionTileCountLimit implements RuntimeEventPayload {
        public final long regionId;
        public final long limit;

        public OfflineRegionTileCountLimit(final long regionId, final long limit) {
            this.regionId = regionId;
            this.limit = limit;
        }

        @Override
        public final boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OfflineRegionTileCountLimit)) {
                return false;
            }
            final OfflineRegionTileCountLimit tileCountLimit = (OfflineRegionTileCountLimit) other;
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

    // The payloads below are stand-ins of the native map binding's other event data.

    /** The payload of an event that carries no data. */
    enum None implements RuntimeEventPayload { INSTANCE }

    /** A camera transition that ended. */
    record CameraTransitionFinished(long transitionId) implements RuntimeEventPayload {
    }

    /** New download status of an offline region. */
    record OfflineRegionStatusChanged(long regionId, OfflineRegionStatus status) implements RuntimeEventPayload {
    }

    /** A resource of an offline region failed to download; reason is the native error reason. */
    record OfflineRegionResponseError(long regionId, int reason) implements RuntimeEventPayload {
    }
}
