package io.element.android.features.location.impl.show

import io.element.android.features.location.api.Location

/** A shared location on the map, and whether it is this user's own. */
class LocationShareItem(val isOwnUser: Boolean, val location: Location?)
