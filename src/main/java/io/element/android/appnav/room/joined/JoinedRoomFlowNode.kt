/*
 * Starts on an empty Loading screen. Once built, it launches a coroutine in its lifecycle scope
 * that looks up the room named by its Inputs plugin through the session client. When the room is
 * found, the back stack becomes a single Loaded entry wrapping that room. resolve then gives the
 * loaded flow every plugin except Inputs, plus the room.
 */
package io.element.android.appnav.room.joined

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.coroutineScope
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.navigation.NavElement
import com.fendetor.appyx.core.navigation.NavKey
import com.fendetor.appyx.core.navigation.`Operation$Noop`
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import com.fendetor.appyx.navmodel.backstack.`BackStack$State`
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.launch

/** The flow of a joined room: nothing while the room loads through the session's client, then the loaded room's flow. */
class JoinedRoomFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<JoinedRoomFlowNode.NavTarget>(BackStack(NavTarget.Loading, buildContext.savedStateMap), buildContext, plugins) {
    /** The room to load, among the plugins. */
    data class Inputs(val roomId: RoomId) : Plugin

    /**
     * With no Inputs plugin nothing is launched, so the flow stays on Loading.
     */
    init {
        plugins.filterIsInstance<Inputs>().firstOrNull()?.let { inputs ->
            lifecycle.coroutineScope.launch {
                // The client is the first dependency of the first dependency, and these casts
                // throw inside the coroutine if either type differs.
                val client = (dependencies[0] as DefaultKnockRoom).dependencies[0] as RustMatrixClient
                // A null room leaves the state as it is, so Loading stays; otherwise the whole
                // list is replaced and Loading is dropped.
                client.getRoom(inputs.roomId)?.let { room ->
                    navModel.state.value = listOf(NavElement(NavKey(NavTarget.Loaded(JoinedRustRoom(room))), `BackStack$State`.ACTIVE, `BackStack$State`.ACTIVE, `Operation$Noop`()))
                }
            }
        }
    }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.Loading -> object : Node(buildContext, emptyList()) {
            override fun View(modifier: Modifier, composer: Composer, changed: Int) {}
        }
        is NavTarget.Loaded -> createNode<JoinedRoomLoadedFlowNode>(
            buildContext,
            plugins.filter { it !is Inputs } + JoinedRoomLoadedFlowNode.Inputs(navTarget.room),
        )
    }

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object Loading : NavTarget

        /**
         * As a data class, two Loaded targets are equal when they wrap an equal room.
         */
        data class Loaded(val room: JoinedRustRoom) : NavTarget
    }
}
