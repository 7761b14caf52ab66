package io.element.android.features.space.impl.di

import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList

/** The graph of one space flow: the node factories of the space screens. */
interface SpaceFlowGraph : NodeFactoriesBindings {
    /** Creates the space graph for a space room list; the room graph is one. */
    interface Factory {
        fun create(spaceRoomList: RustSpaceRoomList): SpaceFlowGraph
    }
}
