package io.element.android.features.securityandprivacy.impl

import androidx.core.os.BundleCompat
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressNode
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyNode
import io.element.android.libraries.architecture.createNode

/** The flow of a room's security and privacy: its options, with the room address editor pushed over them. */
class SecurityAndPrivacyFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<SecurityAndPrivacyFlowNode.NavTarget>(BackStack(NavTarget.Root, buildContext.savedStateMap), buildContext, plugins) {
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.Root -> createNode<SecurityAndPrivacyNode>(buildContext)
        NavTarget.EditRoomAddress -> createNode<EditRoomAddressNode>(buildContext)
    }

    /** Pushes [navTarget] over the options. */
    fun navigateTo(navTarget: NavTarget) = BundleCompat.push(navModel as BackStack, navTarget)

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        data object Root : NavTarget
        data object EditRoomAddress : NavTarget
    }
}
