package io.element.android.features.securityandprivacy.impl.editroomaddress

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.features.reportroom.impl.`ReportRoomViewKt$$ExternalSyntheticLambda0`
import io.element.android.features.space.impl.root.SpaceViewLambda21
import io.element.android.libraries.designsystem.theme.components.TextKt
import io.element.android.libraries.matrix.ui.room.address.RoomAddressValidity
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda
import org.jsoup.select.NodeTraversor

/**
 * What the room address editor shows: the whole [alias] the typed [address] makes, whether the server has it free, a
 * change of the address, and saving, after which [onSaved] runs.
 */
data class EditRoomAddressState(
    val alias: String,
    val address: String,
    val validity: RoomAddressValidity,
    val onAddressChange: (String) -> Unit,
    val onSaved: () -> Unit = {},
    val save: (onSaved: () -> Unit) -> Unit,
)

/** The screen's composables (lowered form). */
object RoomAliasKt {
    /** The top bar with the whole alias, its back button and Save (only while the address is free), then the address field. */
    @JvmStatic
    fun EditRoomAddressView(state: EditRoomAddressState, onBackClick: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int) =
        restartable(composer, -1624571391, ComposerModeViewKtLambda(state, onBackClick, modifier, changed, 7)) {
            emitNode(composer, "EditRoomAddress", modifier = modifier) {
                val save = SpaceViewLambda21({ state.save(state.onSaved) }, state.validity == RoomAddressValidity.Valid, 6)
                TextKt.TopAppBar(state.alias, null, `ReportRoomViewKt$$ExternalSyntheticLambda0`(0, onBackClick), save, null, null, composer, 0, 0)
                NodeTraversor.TextFieldListItem("Address", state.address, state.onAddressChange, Modifier, 1, 1, KeyboardOptions(), KeyboardActions(), composer, 0)
            }
        }
}
