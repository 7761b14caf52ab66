package io.element.android.features.location.impl.common.userlocation

import org.maplibre.compose.location.Location

/** Where this device is, once known. */
class UserLocationState(val location: Location?)
