package io.element.android.features.preferences.impl.notifications

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import org.maplibre.compose.layers.LayerNodeComposeAction

/** The notification settings screen (lowered form): one NotificationSettingsView node, and its content lambdas. */
object NotificationSettingsViewKt {
    val `_lambda$_2014588395`: Function2<Any?, Any?, Unit> = { _, _ -> }
    val `lambda$413294904`: Function2<Any?, Any?, Unit> = { _, _ -> }

    @JvmStatic
    fun NotificationSettingsView(
        state: NotificationSettingsState, onItemClick: Function1<*, *>, onFirstClick: Function0<*>, onSecondClick: Function0<*>, modifier: Modifier,
        composer: Composer, changed: Int,
    ) = restartable(composer, -1921329346, LayerNodeComposeAction(state, onItemClick, onFirstClick, onSecondClick, modifier, changed, 12)) {
        emitNode(composer, "NotificationSettingsView", modifier = modifier)
    }
}
