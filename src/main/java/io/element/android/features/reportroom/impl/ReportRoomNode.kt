package io.element.android.features.reportroom.impl

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.operation.Pop
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Reports the room it is given; once reported it goes up, or, when the user chose to leave the room too, the room closes and is left. */
class ReportRoomNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The room to report, among the plugins. */
    data class Inputs(val roomId: RoomId) : Plugin

    private val presenter by lazy { (dependencies[0] as ReportRoomPresenter.Factory).create(plugins.filterIsInstance<Inputs>().first().roomId) }

    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1426882295, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = presenter.present(composer, 0) as ReportRoomState
            val doneOnceReported: suspend CoroutineScope.() -> Unit = {
                when {
                    !state.reported -> Unit
                    state.leaveRoom -> {
                        // The room closes before it is left, as the room's flow would show a room left as one to join.
                        generateSequence(parent) { it.parent }.filterIsInstance<LoggedInFlowNode>().first().backstack.accept(Pop())
                        val client = presenter.matrixClient as RustMatrixClient
                        client.sessionCoroutineScope.launch { client.leaveRoom(presenter.roomId as RoomId) }
                    }
                    else -> navigateUp()
                }
            }
            LaunchedEffect(state.reported, doneOnceReported as Function2<*, *, *>, composer, 0)
            ReportRoomView(state, { navigateUp() }, modifier, composer)
        }
}
