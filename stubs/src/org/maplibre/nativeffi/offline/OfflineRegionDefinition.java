// Stand-in of the native map binding's offline region definition base.
package org.maplibre.nativeffi.offline;

public abstract class OfflineRegionDefinition {
}
