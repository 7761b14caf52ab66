/*
 * Shows the leave-space confirmation in the space flow. A lazily built presenter over the client
 * and the space room supplies the state. Once the space is left, the node calls back into the
 * enclosing space flow, which pops back to the home.
 */
package io.element.android.features.space.impl.leave

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.space.impl.SpaceFlowNodeResolveCallback1
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom

class LeaveSpaceNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /**
     * The presenter is built on first access and then reused for every composition, and
     * dependencies[2] must be the presenter factory.
     */
    private val presenter by lazy { (dependencies[2] as LeaveSpacePresenter.Factory).create(dependencies[0] as RustMatrixClient, dependencies[1] as JoinedRustRoom) }

    /** The leave-space screen: back and Cancel go back, Leave space leaves the space and returns to the home. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1150426154, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = presenter.present(composer, 0)
            // Finds the owning space flow among the plugins, and first() throws if the flow's
            // callback was not passed.
            val flow = plugins.filterIsInstance<SpaceFlowNodeResolveCallback1>().first().outer
            LeaveSpaceViewKt.LeaveSpaceView(state, { navigateUp() }, { state.leaveSpace { flow.onSpaceLeft() } }, { navigateUp() }, modifier, composer, 0)
        }
}
