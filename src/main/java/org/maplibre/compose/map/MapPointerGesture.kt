package org.maplibre.compose.map

/** A gesture that the map reads from pointer input, kept by the gesture handler's frame while it suspends. */
interface MapPointerGesture
