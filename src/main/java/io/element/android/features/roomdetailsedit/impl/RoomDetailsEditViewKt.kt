/*
 * Defines the state and events passed between the room details editor's presenter and its view,
 * and the view that draws them. The view emits a title, a back button, the name and topic fields
 * and Save. Each field change and the Save click go back through the state's eventSink, and the
 * presenter's next state supplies the text shown.
 */
package io.element.android.features.roomdetailsedit.impl

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda
import org.jsoup.select.NodeTraversor

/** What the room details editor shows: the name and topic as edited, whether Save may be clicked, and whether it saved. */
class RoomDetailsEditState(
    val roomName: String,
    val roomTopic: String,
    val saveButtonEnabled: Boolean,
    val saved: Boolean,
    val eventSink: (RoomDetailsEditEvent) -> Unit,
)

/**
 * Name and topic events carry the field's whole new text, not just the change.
 */
sealed interface RoomDetailsEditEvent {
    data class UpdateRoomName(val name: String) : RoomDetailsEditEvent
    data class UpdateRoomTopic(val topic: String) : RoomDetailsEditEvent
    data object Save : RoomDetailsEditEvent
}

/** The screen's composables (lowered form). */
object RoomDetailsEditViewKt {
    /** The Edit details title with back, the Room name and Topic fields, and Save. */
    @JvmStatic
    fun RoomDetailsEditView(state: RoomDetailsEditState, onBackClick: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int) =
        restartable(composer, -1088186049, ComposerModeViewKtLambda(state, onBackClick, modifier, changed, 5)) {
            emitNode(composer, "RoomDetailsEdit", modifier = modifier) {
                emitNode(composer, "Title", "Edit details")
                emitNode(composer, "BackButton", "back", onClick = onBackClick)
                // The field shows the presenter's value, so a keystroke appears only once the
                // recomposed state returns it.
                NodeTraversor.TextFieldListItem("Room name", state.roomName, { it: String -> state.eventSink(RoomDetailsEditEvent.UpdateRoomName(it)) }, Modifier, 1, 1,
                    KeyboardOptions(), KeyboardActions(), composer, 0)
                NodeTraversor.TextFieldListItem("Topic", state.roomTopic, { it: String -> state.eventSink(RoomDetailsEditEvent.UpdateRoomTopic(it)) }, Modifier, 1, 3,
                    KeyboardOptions(), KeyboardActions(), composer, 0)
                // Enabled from saveButtonEnabled; the click only sends Save, and leaving the
                // screen follows from the state's saved flag.
                emitNode(composer, "Button", "Save", state.saveButtonEnabled, onClick = { state.eventSink(RoomDetailsEditEvent.Save) })
            }
        }
}
