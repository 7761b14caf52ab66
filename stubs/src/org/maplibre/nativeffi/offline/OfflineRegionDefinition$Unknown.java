// Stand-in of the native map binding's offline region of a kind this binding does not know.
package org.maplibre.nativeffi.offline;

public final class OfflineRegionDefinition$Unknown extends OfflineRegionDefinition {
    public final int nativeType;

    public OfflineRegionDefinition$Unknown(final int nativeType) {
        this.nativeType = nativeType;
    }
}
