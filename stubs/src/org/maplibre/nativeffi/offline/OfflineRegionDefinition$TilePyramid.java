// Stand-in of the native map binding's offline region covering a bounding box over a zoom range.
package org.maplibre.nativeffi.offline;

import org.maplibre.nativeffi.geo.LatLngBounds;

public final class OfflineRegionDefinition$TilePyramid extends OfflineRegionDefinition {
    public final String styleUrl;
    public final LatLngBounds bounds;
    public final double minZoom;
    public final double maxZoom;
    public final float pixelRatio;
    public final boolean includeIdeographs;

    public OfflineRegionDefinition$TilePyramid(final String styleUrl, final LatLngBounds bounds, final double minZoom,
            final double maxZoom, final float pixelRatio, final boolean includeIdeographs) {
        this.styleUrl = styleUrl;
        this.bounds = bounds;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.pixelRatio = pixelRatio;
        this.includeIdeographs = includeIdeographs;
    }
}
