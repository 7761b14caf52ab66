package io.element.android.features.securityandprivacy.impl.editroomaddress

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda

/** What the room address editor shows. */
class EditRoomAddressState

/** The screen's composables (lowered form): one node each. */
object RoomAliasKt {
    @JvmStatic
    fun EditRoomAddressView(state: EditRoomAddressState, onBackClick: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int) =
        restartable(composer, -419224151, ComposerModeViewKtLambda(state, onBackClick, modifier, changed, 7)) {
            emitNode(composer, "EditRoomAddress", modifier = modifier)
        }
}
