package io.element.android.features.roomdetails.impl.members

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda

/** What the room member list shows. */
class RoomMemberListState

/** The screen's composables (lowered form): one node each. */
object RoomMemberListViewKt {
    @JvmStatic
    fun RoomMemberListView(state: RoomMemberListState, navigator: RoomMemberListNode, modifier: Modifier, composer: Composer, changed: Int) =
        restartable(composer, -1556913706, ComposerModeViewKtLambda(state, navigator, modifier, changed, 3)) {
            emitNode(composer, "RoomMemberList", modifier = modifier)
        }
}
