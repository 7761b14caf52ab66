package io.element.android.features.startchat.impl.components

import androidx.compose.runtime.Composer
import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.emitNode
import org.gallarel.rustcomponents.sdk.Reaction

/**
 * A lazy list's item content by index (lowered form). With two texts captured, a search result, which goes to the
 * item action when clicked; else a reaction's tab (its key and count), which selects its key and page when clicked.
 */
class `SearchUserBarKt$SearchUserBar$lambda$2$0$0$$inlined$itemsIndexed$default$3`(
    private val list: List<*>,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : (Any?, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        val item = list[index]
        if (first is String) {
            emitNode(composer, "ListItem", item.toString(), onClick = { (fourth as (Any?) -> Any?).invoke(item) })
        } else {
            val selected = first as MutableState<Any?>
            val reaction = item as Reaction
            emitNode(composer, "Tab", "${reaction.key} ${reaction.senders.size}", checked = selected.value == reaction.key, onClick = {
                selected.value = reaction.key
                (third as DefaultPagerState).currentPage = index
            })
        }
    }
}
