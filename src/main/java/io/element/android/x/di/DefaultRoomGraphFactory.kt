package io.element.android.x.di

import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom

/** Creates the graph of a joined room under the session graph it was made by. */
class DefaultRoomGraphFactory(private val sessionGraphImpl: AppGraph.Impl.SessionGraphImpl) {
    fun create(room: JoinedRustRoom): RoomGraph = AppGraph.Impl.SessionGraphImpl.RoomGraphImpl(sessionGraphImpl, room)

    /** Metro factory of the binding: a room graph factory for the session graph it holds. */
    class MetroFactory(private val sessionGraph: InstanceFactory<AppGraph.Impl.SessionGraphImpl>) : Factory<DefaultRoomGraphFactory> {
        override fun invoke(): DefaultRoomGraphFactory = DefaultRoomGraphFactory(sessionGraph())
    }
}
