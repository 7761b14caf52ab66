package org.maplibre.compose.sources;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * GeoJSON source options. The zoom range (0 to 18), buffer (128), tolerance (0.375) and the line metrics and
 * synchronous update flags (both off) are fixed.
 */
public final class GeoJsonOptions {

    /**
     * Cluster features together when they're closer than this distance in pixels (defaults to 50)
     */
    public final int clusterRadius;

    /**
     * Maximum zoom at which to cluster points (maxZoom - 1)
     */
    public final int clusterMaxZoom;

    /**
     * Minimum features required for a new cluster to be created. Filters can be applied - see {@link
     * #clusterProperties}. (defaults to 2)
     */
    public final int clusterMinPoints;

    /**
     * Properties to aggregate across clusters, based on their values (e.g., sum, min, max)
     */
    public final Map clusterProperties;

    /**
     * @param defaultsMask bits selecting default values; where a bit is clear, clustering is enabled with a radius of
     * 30 and at least 3 points instead.
     */
    public GeoJsonOptions(int defaultsMask) {
        // A set 0x10 bit turns clustering off. For example, mask 2047 sets 0x10, 0x20 and 0x40,
        // giving cluster=false, radius 50 and min points 2.
        this.cluster = (defaultsMask & 0x10) == 0;
        this.clusterRadius = (defaultsMask & 0x20) != 0 ? 50 : 30;
        this.clusterMinPoints = (defaultsMask & 0x40) != 0 ? 2 : 3;
        // This is always 17, one below the fixed max zoom of 18.
        this.clusterMaxZoom = 17;
        this.clusterProperties = MapsKt.emptyMap();
    }

    /**
     * This will collect the compatible points into clusters depending on the clusterRadius.
     */
    public final boolean cluster;

    @Override
    public String toString() {
        return "GeoJsonOptions(minZoom=0, maxZoom=18, buffer=128, tolerance=0.375, cluster=" + this.cluster
                + ", clusterRadius=" + this.clusterRadius + ", clusterMinPoints=" + this.clusterMinPoints
                + ", clusterMaxZoom=" + this.clusterMaxZoom + ", clusterProperties=" + this.clusterProperties
                + ", lineMetrics=false, synchronousUpdate=false)";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || !(other instanceof GeoJsonOptions)) return false;

        GeoJsonOptions o = (GeoJsonOptions) other;
        // Only the five fields that can differ are compared. Zoom range, buffer, tolerance and
        // flags are the same for every instance.
        if (this.cluster != o.cluster) return false;
        if (this.clusterRadius != o.clusterRadius) return false;
        if (this.clusterMinPoints != o.clusterMinPoints) return false;
        if (this.clusterMaxZoom != o.clusterMaxZoom) return false;
        if (!this.clusterProperties.equals(o.clusterProperties))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The fixed values (0, 18, 128, 0.375, false, false) are mixed in the same order as
        // toString. Being constant, they never change the result between instances, so hashCode
        // stays consistent with equals.
        int result = Integer.hashCode(0);
        result = result * 31 + Integer.hashCode(18);
        result = result * 31 + Integer.hashCode(128);
        result = result * 31 + Float.hashCode(0.375F);
        result = result * 31 + Boolean.hashCode(this.cluster);
        result = result * 31 + this.clusterRadius;
        result = result * 31 + this.clusterMinPoints;
        result = result * 31 + this.clusterMaxZoom;
        result = result * 31 + this.clusterProperties.hashCode();
        result = result * 31 + Boolean.hashCode(false);
        result = result * 31 + Boolean.hashCode(false);
        return result;
    }
}
