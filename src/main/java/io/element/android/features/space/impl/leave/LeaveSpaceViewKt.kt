/*
 * Builds the leave-space screen. A shared title lambda renders the leave-space label, and
 * LeaveSpaceView lays out the back-button bar, the space name, then Leave space and Cancel. Each
 * button is wired to the action the caller passes, and the view keeps no state.
 */
package io.element.android.features.space.impl.leave

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.belsavo.util.JavaTools
import com.epochat.app.R
import io.element.android.features.space.impl.root.SpaceViewLambda20
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.TextKt
import org.maplibre.compose.layers.LayerNodeComposeAction

/** The leave-space screen's pieces (lowered form). */
object LeaveSpaceViewKt {
    /** The top bar's title. */
    @JvmField
    val `lambda$1501027117`: Function2<Any?, Any?, Unit> = { composer, _ ->
        val c = composer as Composer
        TextKt.Text_7emL0lc(JavaTools.stringResource(R.string.action_leave_space, c), null, 0L, null, null, 0, false, 0, 0, null, null, c, 0, 0, 4094)
    }

    /** The leave-space screen: the top bar with its back button, the space's name, then Leave space and Cancel. */
    @JvmStatic
    fun LeaveSpaceView(
        state: LeaveSpaceState, onBackClick: Function0<*>, onLeaveSpaceClick: Function0<*>, onCancelClick: Function0<*>, modifier: Modifier,
        composer: Composer, changed: Int,
    ) = restartable(composer, 2012355546, LayerNodeComposeAction(onBackClick, state, modifier, onLeaveSpaceClick, onCancelClick, changed, 16)) {
        @Suppress("UNCHECKED_CAST")
        emitNode(composer, "LeaveSpaceView", modifier = modifier) {
            // The back bar is called directly as a composable with the composer. It gets the back
            // action cast to Function0<Unit>, because the parameter is typed Function0<*>.
            SpaceViewLambda20(21, onBackClick as Function0<Unit>)(composer, 0)
            TextKt.Text_7emL0lc(state.spaceName, null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094)
            // Leave space and Cancel only run the callbacks they are given. Leaving the space
            // happens in the caller's lambda, not here.
            IconKt.Button(JavaTools.stringResource(R.string.action_leave_space, composer), onLeaveSpaceClick, null, true, null, true, false, null, composer, 0, 0)
            IconKt.TextButton(JavaTools.stringResource(R.string.action_cancel, composer), onCancelClick, null, true, null, false, false, composer, 0, 0)
        }
    }
}
