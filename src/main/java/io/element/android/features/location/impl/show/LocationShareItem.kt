package io.element.android.features.location.impl.show

import io.element.android.features.location.api.Location

/** A shared location on the map, whether it is this user's own, and who shares it. */
class LocationShareItem(val isOwnUser: Boolean, val location: Location?, val userId: String)
