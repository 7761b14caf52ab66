/*
 * Runs the space settings as a back stack that starts on the settings list and pushes one of three
 * further screens over it. resolve maps each target to a node built with createNode. Only the list
 * receives this node's plugins, so the space flow's callback reaches it. The security and privacy
 * and roles flows get no plugins, and the members screen gets only its Inputs. Children add
 * screens by calling navigateTo. View hands the back stack, a cached bounds state and this node to
 * SafeChildren for drawing.
 */
package io.element.android.features.space.impl.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.core.os.BundleCompat
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import io.element.android.features.rolesandpermissions.impl.RolesAndPermissionsFlowNode
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode
import io.element.android.features.securityandprivacy.impl.SecurityAndPrivacyFlowNode
import io.element.android.features.space.impl.SpaceFlowNodeResolveCallback1
import io.element.android.libraries.architecture.appyx.SafeChildren
import io.element.android.libraries.architecture.createNode
import io.element.android.x.`MainNode$View$$inlined$Children$1`
import io.element.android.x.`MainNode$View$$inlined$Children$5`

/**
 * The space's settings: the settings list, with the security and privacy flow, the space's members (the room details flow
 * started on its member list) or its roles and permissions pushed over it.
 */
class SpaceSettingsFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<SpaceSettingsFlowNode.NavTarget>(BackStack(NavTarget.Root, buildContext.savedStateMap), buildContext, plugins) {
    /** The space flow's callback, among the plugins. */
    val callback: SpaceFlowNodeResolveCallback1 get() = plugins.filterIsInstance<SpaceFlowNodeResolveCallback1>().first()

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.Root -> createNode<SpaceSettingsNode>(buildContext, plugins)
        NavTarget.SecurityAndPrivacy -> createNode<SecurityAndPrivacyFlowNode>(buildContext)
        // People reuses the room details flow; its Inputs choose the member list as the target it
        // starts on.
        NavTarget.People -> createNode<RoomDetailsFlowNode>(buildContext, listOf(RoomDetailsFlowNode.Inputs(RoomDetailsFlowNode.NavTarget.RoomMemberList)))
        NavTarget.RolesAndPermissions -> createNode<RolesAndPermissionsFlowNode>(buildContext)
    }

    /** Pushes [navTarget] over the settings list. */
    fun navigateTo(navTarget: NavTarget) = BundleCompat.push(navModel as BackStack, navTarget)

    override fun View(modifier: Modifier, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1341226409)
        // cache(false) creates the bounds state once and returns the stored object on later
        // recompositions. The same state is then handed to the transition helper on every pass.
        val transitionBounds = composer.cache(false) { mutableStateOf(IntSize.Zero) }
        composer.endReplaceGroup()
        SafeChildren(navModel, modifier, `MainNode$View$$inlined$Children$5`(transitionBounds, 3), `MainNode$View$$inlined$Children$1`(this, 3), composer, 0)
    }

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object Root : NavTarget
        data object SecurityAndPrivacy : NavTarget
        data object People : NavTarget
        data object RolesAndPermissions : NavTarget
    }
}
