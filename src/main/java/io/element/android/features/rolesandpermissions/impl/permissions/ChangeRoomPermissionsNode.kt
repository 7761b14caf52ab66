/*
 * Shows the permissions editor from its presenter's state. When that state reports saved, a
 * launched effect calls onComplete with true. The same callback object goes to the view. The
 * presenter wraps the first dependency, and the callback wraps the plugin the flow passes in.
 */
package io.element.android.features.rolesandpermissions.impl.permissions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import androidx.work.Data
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.poll.impl.history.PollHistoryPresenter
import io.element.android.features.rolesandpermissions.impl.RolesAndPermissionsFlowNodeResolveCallback2
import kotlinx.coroutines.CoroutineScope
import org.maplibre.compose.map.MapInputPan1

/** Edits the power levels of the room's actions; completing goes back to the overview, through the flow's callback (MapInputPan1 id 5). */
class ChangeRoomPermissionsNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /**
     * Because this is lazy, each node builds one presenter, on first composition, and not one per
     * recomposition.
     */
    private val presenter by lazy { ChangeRoomPermissionsPresenter(dependencies[0] as PollHistoryPresenter) }

    private val onComplete by lazy {
        // first() throws if no such plugin was passed; the flow's resolve passes one for
        // ChangeRoomPermissions.
        val callback = plugins.filterIsInstance<RolesAndPermissionsFlowNodeResolveCallback2>().first()
        MapInputPan1(1, callback, RolesAndPermissionsFlowNodeResolveCallback2::class.java, "onComplete", "onComplete(Z)V", 0, 5)
    }

    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1040211154, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = presenter.present(composer, 0)
            val completeOnceSaved: suspend CoroutineScope.() -> Unit = { if (state.saved) onComplete(true) }
            // Keyed on saved, the effect restarts only when that value changes, so onComplete runs
            // once per switch to true and not on every recomposition.
            LaunchedEffect(state.saved, completeOnceSaved as Function2<*, *, *>, composer, 0)
            Data.Companion.ChangeRoomPermissionsView(state, onComplete, modifier, composer, 0)
        }
}
