package io.element.android.features.poll.impl.create

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode

/** A lazy list item's content (lowered form); 0: the space left below the poll form's answers. */
class `CreatePollViewKt$$ExternalSyntheticLambda4`(val state: CreatePollState, val classId: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        emitNode(composer, "Spacer")
    }
}
