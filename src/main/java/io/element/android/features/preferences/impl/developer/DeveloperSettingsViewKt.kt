package io.element.android.features.preferences.impl.developer

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.features.space.impl.root.SpaceViewLambda24
import io.element.android.features.space.impl.root.SpaceViewLambda32
import org.maplibre.compose.layers.LayerNodeComposeAction

/** The developer settings screen's pieces (lowered form). */
object DeveloperSettingsViewKt {
    /** The headlines of the notification category's two items, which have no text of their own. */
    @JvmField
    val `_lambda$_1734195736`: Function2<Any?, Any?, Unit> = { _, _ -> }

    @JvmField
    val `_lambda$_360341615`: Function2<Any?, Any?, Unit> = { _, _ -> }

    /** The developer settings screen: one DeveloperSettingsView node. */
    @JvmStatic
    fun DeveloperSettingsView(
        state: DeveloperSettingsState, onFirstClick: Function0<*>, onSecondClick: Function0<*>, modifier: Modifier, extraContent: ComposableLambdaImpl,
        composer: Composer, changed: Int,
    ) = restartable(composer, -1472245213, LayerNodeComposeAction(state, onFirstClick, onSecondClick, modifier, extraContent, changed, 11)) {
        emitNode(composer, "DeveloperSettingsView", modifier = modifier)
    }
}

/** The developer settings' notification category: its two items. */
fun NotificationCategory(onFirstClick: Function0<Unit>, onSecondClick: Function0<Unit>, composer: Composer, changed: Int) =
    restartable(composer, -240862521, SpaceViewLambda32(onFirstClick, onSecondClick, 5)) {
        emitNode(composer, "Category") { SpaceViewLambda24(onFirstClick, onSecondClick, 5)(ColumnScopeInstance.INSTANCE, composer, 0) }
    }
