/*
 * Shows the screen that declines an invite and blocks its sender. The room, its name and the
 * inviter come from an Inputs plugin. A presenter, created once per node, supplies the decline
 * action and its result. When the result succeeds, an effect navigates up; when it fails, a
 * failure message is shown and the user stays on the screen.
 */
package io.element.android.features.invite.impl.declineandblock

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.belsavo.util.JavaTools
import com.epochat.app.R
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.space.impl.root.SpaceViewLambda20
import io.element.android.libraries.designsystem.components.async.AsyncIndicator
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.TextKt
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import kotlinx.coroutines.CoroutineScope

class DeclineAndBlockNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The invite to decline: its room, the room's name and who sent it, among the plugins. */
    data class Inputs(val roomId: RoomId, val roomName: String, val inviter: UserId) : Plugin

    /**
     * Looked up on each access; with no Inputs among the plugins, first() throws
     * NoSuchElementException.
     */
    private val inputs get() = plugins.filterIsInstance<Inputs>().first()

    /**
     * Created once, on first composition, so the presenter's state lives as long as this node.
     */
    private val presenter by lazy { (dependencies[0] as DeclineAndBlockPresenter.Factory.Impl).create() }

    /** The room's name as title, the user to block, and the button that declines and blocks; done, the screen closes. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 2081352404, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            // The presenter is given the room to leave and the user to block, both from the
            // inputs.
            val state = presenter.present(inputs.roomId, inputs.inviter, composer, 0)
            val close: suspend CoroutineScope.() -> Unit = { state.declineAction?.onSuccess { navigateUp() } }
            // The effect is keyed by the action, so it restarts each time the result changes; only
            // a success navigates up, while null or a failure does nothing.
            LaunchedEffect(state.declineAction, close as Function2<*, *, *>, composer, 0)
            emitNode(composer, "Column", modifier = modifier) {
                // The top bar's back action also navigates up, without declining.
                TextKt.TopAppBar(inputs.roomName, null, SpaceViewLambda20(2) { navigateUp() }, null, null, null, composer, 0, 0)
                Text_7emL0lc(inputs.inviter.value, null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0)
                IconKt.Button(JavaTools.stringResource(R.string.action_decline_and_block, composer), state.decline, null, true, null, true, false, null, composer, 0, 0)
                // A group of its own around the optional failure message, so its presence does not
                // shift the slots of the composables around it.
                composer.startReplaceGroup(2081352405)
                state.declineAction?.onFailure { AsyncIndicator.INSTANCE.Failure(JavaTools.stringResource(R.string.common_something_went_wrong, composer), null, composer, 0) }
                composer.endReplaceGroup()
            }
        }
}
