package io.element.android.features.poll.api.pollcontent

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode

/**
 * A poll (lowered form): its question, an answer a line with its votes (the user's own checked), which votes for it while
 * the poll runs; then "Ended", or End poll for the poll's creator, and Edit poll where [onEditPoll] is given while no one voted.
 */
fun PollContentView(state: PollContentState, onSelectAnswer: (String, String) -> Unit, onEndPoll: (String) -> Unit, composer: Composer, onEditPoll: ((String) -> Unit)? = null) =
    emitNode(composer, "PollContent") {
        emitNode(composer, "Text", state.question)
        state.answerItems.forEach { item ->
            emitNode(composer, "PollAnswer", "${item.answer.text} (${item.votesCount})", enabled = !state.isPollEnded,
                onClick = { onSelectAnswer(state.eventId, item.answer.id) }, checked = item.isSelected)
        }
        when {
            state.isPollEnded -> emitNode(composer, "Text", "Ended")
            state.isMine -> emitNode(composer, "Button", "End poll", onClick = { onEndPoll(state.eventId) })
        }
        composer.startReplaceGroup(-1306742317)
        if (state.isPollEditable && onEditPoll != null) emitNode(composer, "Button", "Edit poll", onClick = { onEditPoll(state.eventId) })
        composer.endReplaceGroup()
    }
