package io.element.android.features.home.impl.search

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode
import io.element.android.libraries.matrix.api.spaces.SpaceRoom
import io.element.android.libraries.push.impl.db.PushHistory

/**
 * A lazy list's item content by index (lowered form); 4: a poll answer's field, 5: a space's child room, which
 * goes to [extra] when clicked, 6: a push history entry, its provider and event.
 */
class GlobalSearchItems(private val list: List<*>, private val state: Any?, private val extra: Any?, private val classId: Int) :
    (Any?, Int, Composer, Int) -> Unit {
    constructor(list: List<*>, state: Any?, classId: Int) : this(list, state, null, classId)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        when (classId) {
            4 -> emitNode(composer, "TextField", list[index] as String)
            5 -> {
                val child = list[index] as SpaceRoom
                emitNode(composer, "SpaceRoomItem", child.name ?: child.roomId, onClick = { (extra as (Any?) -> Any?).invoke(child) })
            }
            else -> {
                val item = list[index] as PushHistory
                emitNode(composer, "PushHistoryItem", "${item.providerInfo}: ${item.eventId}")
            }
        }
    }
}
