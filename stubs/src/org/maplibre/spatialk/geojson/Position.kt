// Stand-in of Spatial K's GeoJSON position: a longitude and a latitude.
package org.maplibre.spatialk.geojson

public data class Position(val longitude: Double, val latitude: Double)
