package io.element.android.features.leaveroom.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import com.belsavo.util.JavaTools
import com.epochat.app.R
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.di.MergedMetroFactory

class InternalLeaveRoomRenderer(vararg val dependencies: Any?) {
    /** The confirmation of leaving the room [roomName] (lowered form): its name, Leave, which runs [onLeave], and Cancel, which runs [onCancel]. */
    fun Render(roomName: String, onLeave: () -> Unit, onCancel: () -> Unit, modifier: Modifier, composer: Composer) =
        emitNode(composer, "LeaveRoom", modifier = modifier) {
            emitNode(composer, "Text", roomName)
            IconKt.Button("Leave", onLeave, null, true, null, true, false, null, composer, 0, 0)
            IconKt.TextButton(JavaTools.stringResource(R.string.action_cancel, composer), onCancel, null, true, null, false, false, composer, 0, 0)
        }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = InternalLeaveRoomRenderer(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}
