package io.element.android.features.poll.impl.history

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import io.element.android.features.poll.api.pollcontent.PollContentView

/**
 * The poll history (lowered form): its title, each poll (the user's edits go to [onEditPoll]), "Loading" while it loads, or "No polls",
 * and Load more while older events may hold more.
 */
fun PollHistoryView(state: PollHistoryState, onEditPoll: (String) -> Unit, modifier: Modifier, composer: Composer) = emitNode(composer, "PollHistory", modifier = modifier) {
    emitNode(composer, "Title", "Polls")
    state.pollHistoryItems.polls.forEach { poll ->
        composer.startMovableGroup(-1031582134, poll.eventId)
        PollContentView(poll, { id, answer -> state.eventSink(PollHistoryEvent.SelectPollAnswer(id, answer)) }, { state.eventSink(PollHistoryEvent.EndPoll(it)) }, composer, onEditPoll)
        composer.endMovableGroup()
    }
    when {
        state.isLoading && state.hasMoreToLoad -> emitNode(composer, "Text", "Loading")
        state.pollHistoryItems.size == 0 -> emitNode(composer, "Text", "No polls")
    }
    composer.startReplaceGroup(-1031582135)
    if (state.hasMoreToLoad) emitNode(composer, "Button", "Load more", onClick = { state.eventSink(PollHistoryEvent.LoadMore) })
    composer.endReplaceGroup()
}
