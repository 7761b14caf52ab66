// Stand-in for the merged lambda under this name: a lazy list item's content (lowered form); 25: the poll form's question field (the stand-in tree has no focus, so its focus requester is only kept).
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.emitNode
import io.element.android.features.poll.impl.create.CreatePollEvent
import io.element.android.features.poll.impl.create.CreatePollState

class `TabKt$$ExternalSyntheticLambda0`(val classId: Int, val state: Any?, val focusRequester: FocusRequester) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val form = state as CreatePollState
        val onChange = { text: String -> form.eventSink(CreatePollEvent.SetQuestion(text)) }
        emitNode(composer, "TextField", form.question, modifier = Modifier.element("hint", "Question or topic").element("onValueChange", onChange))
    }
}
