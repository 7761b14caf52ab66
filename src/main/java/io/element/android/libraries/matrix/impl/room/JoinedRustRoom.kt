package io.element.android.libraries.matrix.impl.room

import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.libraries.matrix.impl.timeline.RustTimeline
import org.gallarel.rustcomponents.sdk.Room

class JoinedRustRoom(vararg val dependencies: Any?) : BaseRoom {
    /** The room as the SDK gives it, among the dependencies. */
    val baseRoom: RustBaseRoom get() = dependencies.filterIsInstance<RustBaseRoom>().first()

    /** The SDK binding's room, which the base room holds. */
    private val innerRoom: Room get() = baseRoom.innerRoom!!

    private var liveTimeline: RustTimeline? = null

    /** The room's live timeline, made on first use. */
    suspend fun liveTimeline(): RustTimeline = liveTimeline ?: RustTimeline(innerRoom.timeline()).also { liveTimeline = it }

    /** The room's name as shown: its display name, else its id. */
    suspend fun displayName(): String = innerRoom.roomInfo().let { it.displayName ?: it.id }
}
