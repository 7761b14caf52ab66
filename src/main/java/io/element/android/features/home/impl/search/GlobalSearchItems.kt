package io.element.android.features.home.impl.search

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode
import io.element.android.libraries.push.impl.db.PushHistory

/** A lazy list's item content by index (lowered form); 6: a push history entry, its provider and event. */
class GlobalSearchItems(private val list: List<*>, private val state: Any?, private val classId: Int) : (Any?, Int, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        val item = list[index] as PushHistory
        emitNode(composer, "PushHistoryItem", "${item.providerInfo}: ${item.eventId}")
    }
}
