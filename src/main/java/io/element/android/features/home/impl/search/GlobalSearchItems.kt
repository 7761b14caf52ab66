package io.element.android.features.home.impl.search

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.node.emitNode
import io.element.android.features.poll.impl.create.CreatePollEvent
import io.element.android.features.poll.impl.create.CreatePollState
import io.element.android.features.space.impl.root.SpaceEvents
import io.element.android.features.space.impl.root.SpaceState
import io.element.android.libraries.matrix.api.spaces.SpaceRoom
import io.element.android.libraries.push.impl.db.PushHistory

/**
 * A lazy list's item content by index (lowered form); 4: a poll answer's field, with Remove while the poll has more than two, 5: a space's child room, which
 * goes to [extra] when clicked (a long click starts managing the space's rooms, when the account may; while they are
 * managed, a click picks it or drops it), 6: a push history entry, its provider and event.
 */
class GlobalSearchItems(private val list: List<*>, private val state: Any?, private val extra: Any?, private val classId: Int) :
    (Any?, Int, Composer, Int) -> Unit {
    constructor(list: List<*>, state: Any?, classId: Int) : this(list, state, null, classId)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        when (classId) {
            4 -> {
                val form = state as CreatePollState
                val onChange = { text: String -> form.eventSink(CreatePollEvent.SetAnswer(index, text)) }
                emitNode(composer, "TextField", list[index] as String, modifier = Modifier.element("hint", "Option ${index + 1}").element("onValueChange", onChange))
                composer.startReplaceGroup(-1210395404)
                if (list.size > 2) emitNode(composer, "Button", "Remove option ${index + 1}", onClick = { form.eventSink(CreatePollEvent.RemoveAnswer(index)) })
                composer.endReplaceGroup()
            }
            5 -> {
                val child = list[index] as SpaceRoom
                val space = state as SpaceState
                val pick = { space.eventSink(SpaceEvents.ToggleRoom(child.roomId)) }
                val selected = space.selectedRoomIds
                if (selected != null) {
                    emitNode(composer, "SpaceRoomItem", child.name ?: child.roomId, onClick = pick, checked = child.roomId in selected)
                } else {
                    val manage = if (space.canEditSpaceGraph) Modifier.element("onLongClick", pick) else Modifier
                    emitNode(composer, "SpaceRoomItem", child.name ?: child.roomId, onClick = { (extra as (Any?) -> Any?).invoke(child) }, modifier = manage)
                }
            }
            else -> {
                val item = list[index] as PushHistory
                emitNode(composer, "PushHistoryItem", "${item.providerInfo}: ${item.eventId}")
            }
        }
    }
}
