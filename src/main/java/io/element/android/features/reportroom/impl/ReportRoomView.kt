package io.element.android.features.reportroom.impl

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import io.element.android.features.space.impl.root.SpaceViewLambda20
import org.jsoup.select.NodeTraversor

/** The report of a room: the reason as typed, whether the user leaves the room too, and whether the report went. */
class ReportRoomState(val reason: String, val leaveRoom: Boolean, val reported: Boolean, val eventSink: (ReportRoomEvent) -> Unit)

sealed interface ReportRoomEvent {
    data class UpdateReason(val reason: String) : ReportRoomEvent
    data object ToggleLeaveRoom : ReportRoomEvent
    data object Report : ReportRoomEvent
}

/** The report screen (lowered form): the Report room top bar with back (SpaceViewLambda20 id 1), the Reason field, Leave room and Report. */
fun ReportRoomView(state: ReportRoomState, onBackClick: () -> Unit, modifier: Modifier, composer: Composer) =
    emitNode(composer, "ReportRoom", modifier = modifier) {
        SpaceViewLambda20(1, onBackClick).invoke(composer, 0)
        NodeTraversor.TextFieldListItem("Reason", state.reason, { it: String -> state.eventSink(ReportRoomEvent.UpdateReason(it)) }, Modifier, 3, 5,
            KeyboardOptions(), KeyboardActions(), composer, 0)
        emitNode(composer, "Checkbox", "Leave room", onClick = { state.eventSink(ReportRoomEvent.ToggleLeaveRoom) }, checked = state.leaveRoom)
        emitNode(composer, "Button", "Report", onClick = { state.eventSink(ReportRoomEvent.Report) })
    }
