package io.element.android.features.messages.impl.timeline.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.node.emitNode
import org.gallarel.rustcomponents.sdk.EventTimelineItem
import org.gallarel.rustcomponents.sdk.Reaction

/**
 * An event's reactions (lowered form): a button per key with its count, which toggles the user's reaction with it and
 * whose long click shows the reaction summary, then the button that opens the custom reaction sheet.
 */
fun TimelineItemReactionsView(
    event: EventTimelineItem, onReactionClick: (String) -> Unit, onReactionLongClick: (Reaction) -> Unit, onMoreReactionsClick: () -> Unit, composer: Composer,
) = emitNode(composer, "TimelineItemReactions") {
    event.reactions.forEach { reaction ->
        emitNode(composer, "Button", "${reaction.key} ${reaction.senders.size}", onClick = { onReactionClick(reaction.key) }, modifier = Modifier.element("onLongClick", { onReactionLongClick(reaction) }))
    }
    emitNode(composer, "Button", "React", onClick = onMoreReactionsClick)
}
