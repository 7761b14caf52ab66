package io.element.android.libraries.matrix.impl.room

import io.element.android.libraries.matrix.api.room.BaseRoom

class JoinedRustRoom(vararg val dependencies: Any?) : BaseRoom {
    /** The room as the SDK gives it, among the dependencies. */
    val baseRoom: RustBaseRoom get() = dependencies.filterIsInstance<RustBaseRoom>().first()
}
