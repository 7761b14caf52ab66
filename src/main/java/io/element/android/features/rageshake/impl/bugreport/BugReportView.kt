package io.element.android.features.rageshake.impl.bugreport

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc
import org.maplibre.compose.layers.LayerNodeComposeAction

/**
 * The bug report screen (lowered form): the description field, Send ([onSubmitClick], once there is a description), and why
 * a report was not sent or that it was; [onBackClick] and [onDone] leave the screen.
 */
@Suppress("UNCHECKED_CAST")
fun BugReportView(
    state: BugReportState, onSubmitClick: Function0<*>, onBackClick: Function0<*>, onDone: Function0<*>, modifier: Modifier, composer: Composer, changed: Int,
) = restartable(composer, -707406409, LayerNodeComposeAction(state, onSubmitClick, onBackClick, onDone, modifier, changed, 13)) {
    emitNode(composer, "BugReportView", modifier = modifier) {
        val field = Modifier.element("hint", "Describe the problem").element("onValueChange", state.onDescriptionChange)
        emitNode(composer, "TextField", state.description, modifier = field)
        emitNode(composer, "Button", "Send", state.description.isNotBlank(), onSubmitClick as () -> Unit)
        (state.error ?: "The report was sent".takeIf { state.sent })?.let { Text_7emL0lc(it, null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0) }
    }
}
