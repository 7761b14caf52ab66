package io.element.android.libraries.roomselect.impl

import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService

/** The rooms to pick from, read through the room list service (its first dependency), which lists its client's rooms. */
class RoomSelectSearchDataSource(vararg val dependencies: Any?) {
    val matrixClient get() = (dependencies[0] as RustRoomListService).dependencies[0] as RustMatrixClient

    /** Assisted factory of [RoomSelectSearchDataSource]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        /** The optimizer filed the room list service and the dispatchers in the not-logged-in flow node's Metro factory. */
        class Impl(val delegateFactory: Any?) : Factory {
            fun create() = (delegateFactory as NotLoggedInFlowNode.MetroFactory).let {
                RoomSelectSearchDataSource(it.imageLoaderHolder(), it.analyticsColdStartWatcher())
            }
        }
    }
}
