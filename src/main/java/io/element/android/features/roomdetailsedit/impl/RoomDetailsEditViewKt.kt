package io.element.android.features.roomdetailsedit.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.textcomposer.screenNode

/** What the room details editor shows. */
class RoomDetailsEditState

/** The screen's composables (lowered form): one node each. */
object RoomDetailsEditViewKt {
    @JvmStatic
    fun RoomDetailsEditView(state: RoomDetailsEditState, onBackClick: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int) =
        screenNode("RoomDetailsEdit", state, onBackClick, modifier, composer, changed, 5)
}
