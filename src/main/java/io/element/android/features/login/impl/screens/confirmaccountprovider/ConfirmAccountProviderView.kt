/*
 * Lowered composable that emits one node through restartable, under a fixed key, with a
 * LayerNodeComposeAction built from every argument plus 5.
 */
package io.element.android.features.login.impl.screens.confirmaccountprovider

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import org.maplibre.compose.layers.LayerNodeComposeAction

/** The confirm-account-provider screen (lowered form): one ConfirmAccountProviderView node. */
fun ConfirmAccountProviderView(
    state: ConfirmAccountProviderState, onItemClick: Function1<*, *>, onFirstClick: Function0<*>, onSecondClick: Function0<*>, modifier: Modifier,
    composer: Composer, changed: Int,
) = restartable(composer, 1153617543, LayerNodeComposeAction(state, onItemClick, onFirstClick, onSecondClick, modifier, changed, 5)) {
    // Only the node name and the caller's modifier reach the node; state and the three callbacks
    // go only into the restart action.
    emitNode(composer, "ConfirmAccountProviderView", modifier = modifier)
}
