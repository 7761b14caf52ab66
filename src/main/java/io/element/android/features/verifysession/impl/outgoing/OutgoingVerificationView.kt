package io.element.android.features.verifysession.impl.outgoing

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import org.maplibre.compose.layers.LayerNodeComposeAction

/** The outgoing verification screen (lowered form): one OutgoingVerificationView node. */
fun OutgoingVerificationView(
    state: OutgoingVerificationState, onFirstClick: Function0<*>, onSecondClick: Function0<*>, onThirdClick: Function0<*>, modifier: Modifier,
    composer: Composer, changed: Int,
) = restartable(composer, 1356251718, LayerNodeComposeAction(state, onFirstClick, onSecondClick, onThirdClick, modifier, changed, 17)) {
    emitNode(composer, "OutgoingVerificationView", modifier = modifier)
}
