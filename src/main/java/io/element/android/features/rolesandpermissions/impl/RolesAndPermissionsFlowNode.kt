package io.element.android.features.rolesandpermissions.impl

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import io.element.android.features.rolesandpermissions.impl.permissions.ChangeRoomPermissionsNode
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesNode
import io.element.android.features.rolesandpermissions.impl.root.RolesAndPermissionsNode
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.designsystem.components.async.AsyncIndicatorState
import io.element.android.libraries.matrix.api.room.RoomMember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The roles and permissions of a room: the overview, the admins and moderators, the permissions; a saved change shows an indicator. */
class RolesAndPermissionsFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<RolesAndPermissionsFlowNode.NavTarget>(BackStack(NavTarget.Root, buildContext.savedStateMap), buildContext, plugins) {
    val backstack: BackStack get() = navModel as BackStack

    /** The indicators the flow shows over its screens once an action is done. */
    val asyncIndicatorState = AsyncIndicatorState()

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.Root -> createNode<RolesAndPermissionsNode>(buildContext, listOf(RolesAndPermissionsFlowNodeResolveCallback2(this)))
        is NavTarget.ChangeRoles -> createNode<ChangeRolesNode>(buildContext, listOf(ChangeRolesNode.Inputs(navTarget.role)))
        NavTarget.ChangeRoomPermissions -> createNode<ChangeRoomPermissionsNode>(buildContext, listOf(RolesAndPermissionsFlowNodeResolveCallback2(this)))
    }

    /** The screen shown, then the first indicator queued, for as long as it lasts. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int) {
        emitNode(composer, "Column", modifier = modifier) {
            super.View(Modifier, composer, 0)
            composer.startReplaceGroup(-1411352633)
            asyncIndicatorState.queue.firstOrNull()?.let { indicator ->
                indicator.second(composer, 0)
                val dismiss: suspend CoroutineScope.() -> Unit = {
                    delay(indicator.first)
                    asyncIndicatorState.queue.remove(indicator)
                }
                LaunchedEffect(indicator, dismiss as Function2<*, *, *>, composer, 0)
            }
            composer.endReplaceGroup()
        }
    }

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object Root : NavTarget

        /** The members of [role], to change. */
        data class ChangeRoles(val role: RoomMember.Role) : NavTarget

        data object ChangeRoomPermissions : NavTarget
    }
}
