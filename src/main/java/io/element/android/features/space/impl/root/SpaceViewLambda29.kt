/*
 * Builds a row's overflow area: an icon button and a dropdown menu that share one Boolean state,
 * remembered and created as false on first composition. The button's callback and the menu's
 * callback are each remembered objects built around that same state. The menu's items come from a
 * remembered composable lambda that receives every flag and callback held by this class, plus the
 * state.
 */
package io.element.android.features.space.impl.root

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState

import io.element.android.libraries.designsystem.theme.components.IconKt

import org.maplibre.compose.overlay.AttributionStateAction

/**
 * Row content showing an overflow icon button that toggles a dropdown menu.
 */
class SpaceViewLambda29(
    val canUpdateSpaceDetails: Boolean,
    val onUpdateSpaceDetailsClick: () -> Unit,
    val onSettingsClick: () -> Unit,
    val canAddSpaceRoom: Boolean,
    val onAddSpaceRoomClick: () -> Unit,
    val onCreateRoomClick: () -> Unit,
    val onInviteMembersClick: () -> Unit,
    val content: Boolean,
    val onLeaveSpaceClick: () -> Unit,
    val onBlockedUsersClick: () -> Unit
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * p1 must be the RowScope, p2 the GapComposer and p3 the changed-flags Int, or the casts
     * throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val rowScope = p1 as RowScope
        val composer = p2 as GapComposer
        val rememberedValue = p3 as Int
        // Uses mask 0x11 rather than 3. For flags 16 the values passed are false and 0. For flags
        // 17 they are true and 1.
        if (composer.shouldExecute(
                (rememberedValue and 0x11) != 16,
                rememberedValue and 1
            )
        ) {
            // Each rememberedValue call reads the next slot in turn, so the state and the two
            // callbacks must be read in this same order on every composition. Empty means the slot
            // is new, and the stored object is reused afterwards.
            var stateOf = composer.rememberedValue()
            val rememberedValue2 = Composer.Companion.Empty
            if (stateOf == rememberedValue2) {
                stateOf = mutableStateOf(false)
                composer.updateRememberedValue(stateOf)
            }
            @Suppress("UNCHECKED_CAST")
            val state = stateOf as MutableState<Boolean>
            // Built once around the shared state with selector 6, then cast to () -> Unit and
            // handed to IconButton as its first argument.
            var rememberedValue3 = composer.rememberedValue()
            if (rememberedValue3 == rememberedValue2) {
                rememberedValue3 = AttributionStateAction(state, 6)
                composer.updateRememberedValue(rememberedValue3)
            }
            @Suppress("UNCHECKED_CAST")
            IconKt.IconButton(
                rememberedValue3 as () -> Unit,
                null,
                false,
                null,
                null,
                SpaceViewKt.`lambda$25995220`,
                composer,
                196614,
                30
            )
            // Reading state.value during composition ties this body to the state, so any change to
            // it recomposes the menu with the new value as its first argument.
            val booleanValue2 = state.value
            var rememberedValue4 = composer.rememberedValue()
            if (rememberedValue4 == rememberedValue2) {
                rememberedValue4 = AttributionStateAction(state, 7)
                composer.updateRememberedValue(rememberedValue4)
            }
            @Suppress("UNCHECKED_CAST")
            IconKt.DropdownMenu_CPRd7ms(
                booleanValue2,
                rememberedValue4 as () -> Unit,
                null,
                0L,
                null,
                0.0f,
                rememberComposableLambda(-1292280962, true, SpaceViewLambda41(canUpdateSpaceDetails, onUpdateSpaceDetailsClick, onSettingsClick, canAddSpaceRoom, onAddSpaceRoomClick, onCreateRoomClick, onInviteMembersClick, content, onLeaveSpaceClick, onBlockedUsersClick, state), composer),
                composer,
                1572912,
                60
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
