package io.element.android.features.location.impl.live

import io.element.android.features.location.impl.live.service.LiveLocationSharingCoordinator
import kotlinx.coroutines.flow.MutableStateFlow

/** The session's active live location shares, by room id. */
class LiveLocationStore(vararg val dependencies: Any?) {
    val activeShares = MutableStateFlow<Map<String, LiveLocationSharingCoordinator.Sharing>>(emptyMap())
}
