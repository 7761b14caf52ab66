/*
 * Shows the room details editor from its presenter's state and leaves the screen once that state
 * reports a save. A launched effect keyed on the saved flag runs at first composition, when it
 * does nothing, and again when the flag turns true, which navigates up.
 */
package io.element.android.features.roomdetailsedit.impl

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import kotlinx.coroutines.CoroutineScope

/** Edits the room's name and topic; back, or a save once done, goes up. */
class RoomDetailsEditNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /**
     * The first dependency must be the presenter; any other type fails this cast at first
     * composition.
     */
    private val presenter get() = dependencies[0] as RoomDetailsEditPresenter

    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1316716577, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = presenter.present(composer, 0)
            val leaveOnceSaved: suspend CoroutineScope.() -> Unit = { if (state.saved) navigateUp() }
            LaunchedEffect(state.saved, leaveOnceSaved as Function2<*, *, *>, composer, 0)
            RoomDetailsEditViewKt.RoomDetailsEditView(state, { navigateUp(); Unit }, modifier, composer, 0)
        }
}
