package io.element.android.features.preferences.impl.about

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import org.maplibre.compose.layers.LayerNodeComposeAction

/** The about screen (lowered form): one AboutView node. */
fun AboutView(
    state: AboutState, onItemClick: Function1<*, *>, onFirstClick: Function0<*>, onSecondClick: Function0<*>, modifier: Modifier,
    composer: Composer, changed: Int,
) = restartable(composer, 1787384123, LayerNodeComposeAction(state, onItemClick, onFirstClick, onSecondClick, modifier, changed, 9)) {
    emitNode(composer, "AboutView", modifier = modifier)
}
