package io.element.android.features.preferences.impl.about

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc
import org.maplibre.compose.layers.LayerNodeComposeAction

/**
 * The about screen (lowered form): the app's name and version, and the open source licenses, opened through
 * [onOpenSourceLicensesClick]; the app lists no legal documents of its own to open through [onElementClick].
 */
@Suppress("UNCHECKED_CAST")
fun AboutView(
    state: AboutState, onElementClick: Function1<*, *>, onOpenSourceLicensesClick: Function0<*>, onBackClick: Function0<*>, modifier: Modifier,
    composer: Composer, changed: Int,
) = restartable(composer, 1787384123, LayerNodeComposeAction(state, onElementClick, onOpenSourceLicensesClick, onBackClick, modifier, changed, 9)) {
    emitNode(composer, "AboutView", modifier = modifier) {
        Text_7emL0lc(state.applicationName, null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0)
        Text_7emL0lc("Version ${state.version}", null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0)
        emitNode(composer, "ListItem", "Open source licenses", onClick = onOpenSourceLicensesClick as () -> Unit)
    }
}
