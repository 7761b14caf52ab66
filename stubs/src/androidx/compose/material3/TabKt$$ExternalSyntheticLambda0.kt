// Stand-in for the merged lambda under this name: a lazy list item's content (lowered form); 25: the poll form's question field, which the captured requester focuses.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.emitNode

class `TabKt$$ExternalSyntheticLambda0`(val classId: Int, val state: Any?, val focusRequester: FocusRequester) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        emitNode(composer, "TextField")
    }
}
