package io.element.android.features.securityandprivacy.impl.editroomaddress

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.textcomposer.screenNode

/** What the room address editor shows. */
class EditRoomAddressState

/** The screen's composables (lowered form): one node each. */
object RoomAliasKt {
    @JvmStatic
    fun EditRoomAddressView(state: EditRoomAddressState, onBackClick: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int) =
        screenNode("EditRoomAddress", state, onBackClick, modifier, composer, changed, 7)
}
