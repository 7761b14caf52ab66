// Stand-in for the merged lambda under this name: a lazy list item's content (lowered form); 8: the poll form's add-answer button, which adds an answer, scrolls the list to it and focuses it.
package androidx.compose.material3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.emitNode
import io.element.android.features.poll.impl.create.CreatePollEvent
import io.element.android.features.poll.impl.create.CreatePollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class `SnackbarHostKt$$ExternalSyntheticLambda1`(
    val state: CreatePollState,
    val scope: CoroutineScope,
    val listState: LazyListState,
    val focusRequester: FocusRequester,
    val classId: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(item: Any?, composer: Composer, changed: Int) {
        emitNode(composer, "Button", "Add answer", onClick = {
            state.eventSink(CreatePollEvent.AddAnswer)
            scope.launch {
                // The header comes first, so the new answer is item answers.size + 1.
                listState.animateScrollToItem(state.answers.size + 1)
                focusRequester.requestFocus()
            }
        })
    }
}
