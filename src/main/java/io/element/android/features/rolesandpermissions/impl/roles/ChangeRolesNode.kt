package io.element.android.features.rolesandpermissions.impl.roles

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.matrix.api.room.RoomMember
import kotlinx.coroutines.CoroutineScope

/** Changes who holds a role in the room; once saved it runs the given [OnSaved] action, else goes up. */
class ChangeRolesNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The role whose holders change, among the plugins. */
    data class Inputs(val role: RoomMember.Role) : Plugin

    /** What runs once the roles are saved, among the plugins. */
    class OnSaved(val action: () -> Unit) : Plugin

    private val presenter by lazy { (dependencies[0] as ChangeRolesPresenter.Factory).create(plugins.filterIsInstance<Inputs>().first().role) }

    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1474373433, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = presenter.present(composer, 0)
            val leaveOnceSaved: suspend CoroutineScope.() -> Unit = { if (state.saved) plugins.filterIsInstance<OnSaved>().firstOrNull()?.action?.invoke() ?: navigateUp() }
            LaunchedEffect(state.saved, leaveOnceSaved as Function2<*, *, *>, composer, 0)
            ChangeRolesViewKt.ChangeRolesView(state, modifier, composer)
        }
}
