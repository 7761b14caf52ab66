package io.element.android.features.space.impl.root

import io.element.android.libraries.matrix.api.spaces.SpaceRoom

/** What the space screen shows: the space, its [children] loaded so far and whether more are to come. */
data class SpaceState(
    val spaceInfo: SpaceRoom,
    val children: List<SpaceRoom>,
    val hasMoreToLoad: Boolean,
    val canEditSpaceGraph: Boolean,
)
