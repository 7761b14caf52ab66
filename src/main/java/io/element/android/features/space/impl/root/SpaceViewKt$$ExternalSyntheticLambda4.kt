package io.element.android.features.space.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode

/** A lazy list item's content (lowered form); 1: the row below a space's children while more of them load. */
class `SpaceViewKt$$ExternalSyntheticLambda4`(val state: SpaceState, val classId: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        emitNode(composer, "Progress", enabled = state.hasMoreToLoad)
    }
}
