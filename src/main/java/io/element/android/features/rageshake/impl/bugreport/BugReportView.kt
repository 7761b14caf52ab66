package io.element.android.features.rageshake.impl.bugreport

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import org.maplibre.compose.layers.LayerNodeComposeAction

/** The bug report screen (lowered form): one BugReportView node. */
fun BugReportView(
    state: BugReportState, onFirstClick: Function0<*>, onSecondClick: Function0<*>, onThirdClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int,
) = restartable(composer, -707406409, LayerNodeComposeAction(state, onFirstClick, onSecondClick, onThirdClick, modifier, changed, 13)) {
    emitNode(composer, "BugReportView", modifier = modifier)
}
