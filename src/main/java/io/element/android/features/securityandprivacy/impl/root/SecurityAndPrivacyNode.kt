/*
 * Hosts a room's security and privacy options. A lazily built presenter supplies the state. The
 * view's navigation callback either goes back or pushes a target onto the parent flow's backstack.
 */
package io.element.android.features.securityandprivacy.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.securityandprivacy.impl.SecurityAndPrivacyFlowNode

class SecurityAndPrivacyNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /**
     * Lazy, so the cast and the factory call happen once, on first composition.
     */
    private val presenter by lazy { (dependencies[0] as SecurityAndPrivacyPresenter.Factory).create() }

    /** The room's security and privacy options; the view hands back a flow target to open, or null to go back. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1278467617, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            // Null goes back; any other target needs the parent to be a
            // SecurityAndPrivacyFlowNode, otherwise the cast throws. For example, EditRoomAddress
            // pushes the editor over these options.
            val open = { target: SecurityAndPrivacyFlowNode.NavTarget? ->
                if (target == null) navigateUp() else (parent as SecurityAndPrivacyFlowNode).navigateTo(target)
            }
            SecurityAndPrivacyViewKt.SecurityAndPrivacyView(presenter.present(composer, 0), open, modifier, composer, 0)
        }
}
