// Stand-in of the native map binding's offline region covering an encoded geometry over a zoom range.
package org.maplibre.nativeffi.offline;

public final class OfflineRegionDefinition$GeometryRegion extends OfflineRegionDefinition {
    public final String styleUrl;
    public final byte[] geometryBytes;
    public final double minZoom;
    public final double maxZoom;
    public final float pixelRatio;
    public final boolean includeIdeographs;

    public OfflineRegionDefinition$GeometryRegion(final String styleUrl, final byte[] geometryBytes, final double minZoom,
            final double maxZoom, final float pixelRatio, final boolean includeIdeographs) {
        this.styleUrl = styleUrl;
        this.geometryBytes = geometryBytes;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.pixelRatio = pixelRatio;
        this.includeIdeographs = includeIdeographs;
    }
}
