package io.element.android.features.space.impl.leave

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.belsavo.util.JavaTools
import com.epochat.app.R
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

    /** The leave-space screen: one LeaveSpaceView node. */
    @JvmStatic
    fun LeaveSpaceView(
        state: LeaveSpaceState, onFirstClick: Function0<*>, onSecondClick: Function0<*>, onThirdClick: Function0<*>, modifier: Modifier,
        composer: Composer, changed: Int,
    ) = restartable(composer, 2012355546, LayerNodeComposeAction(state, onFirstClick, onSecondClick, onThirdClick, modifier, changed, 16)) {
        emitNode(composer, "LeaveSpaceView", modifier = modifier)
    }
}
