package io.element.android.features.roomdetails.impl.members

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.textcomposer.screenNode

/** What the room member list shows. */
class RoomMemberListState

/** The screen's composables (lowered form): one node each. */
object RoomMemberListViewKt {
    @JvmStatic
    fun RoomMemberListView(state: RoomMemberListState, navigator: RoomMemberListNode, modifier: Modifier, composer: Composer, changed: Int) =
        screenNode("RoomMemberList", state, navigator, modifier, composer, changed, 3)
}
