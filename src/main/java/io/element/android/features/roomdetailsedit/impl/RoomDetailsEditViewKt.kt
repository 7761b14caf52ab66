package io.element.android.features.roomdetailsedit.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda

/** What the room details editor shows. */
class RoomDetailsEditState

/** The screen's composables (lowered form): one node each. */
object RoomDetailsEditViewKt {
    @JvmStatic
    fun RoomDetailsEditView(state: RoomDetailsEditState, onBackClick: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int) =
        restartable(composer, 1020334907, ComposerModeViewKtLambda(state, onBackClick, modifier, changed, 5)) {
            emitNode(composer, "RoomDetailsEdit", modifier = modifier)
        }
}
